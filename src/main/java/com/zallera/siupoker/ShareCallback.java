/*
 * Receives the Facebook share dialog outcome. On success it sends native code window message 9
 * with value 1, but only when the result carries a post id. Cancel and error are only logged.
 */
package com.zallera.siupoker;

import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

// ========================================================================
// FACEBOOK SHARE DIALOG CALLBACK IMPLEMENTATION
// ========================================================================
class ShareCallback implements FacebookCallback<Sharer.Result>
{
final GameAppActivity activity;
	ShareCallback(GameAppActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onSuccess(Sharer.Result r)
	{
		onShareResult(r);	
	}

	@Override
	public void onCancel()
	{
		Log.d("GAME_TRACE", "FacebookCallback onCancel!");
		
	}

	@Override
	public void onError(FacebookException exce)
	{
		Log.d("GAME_TRACE", "FacebookCallback onError!");
		
	}

	public void onShareResult(Sharer.Result state) {
		Log.d("GAME_TRACE", "FacebookCallback Success!"  );
		String id = state.getPostId ();
		// When the post id is null, native code receives no message, even though the share
		// reported success.
		if (id != null)
		{
			GameAppActivity.jniNativeWindowMessage(9,1, 0, null, null);
		}
	}
   }
