/*
 * Reports a completed game request dialog to native code as window message 7 with the number of
 * recipients. It then records the activity's selectedFriends in the invited-friend database, if
 * one exists. Cancel and error do nothing.
 */
package com.zallera.siupoker;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.widget.GameRequestDialog;

class GameRequestCallback implements FacebookCallback<GameRequestDialog.Result>{

	final GameAppActivity activity;
	GameRequestCallback(GameAppActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public void onSuccess(GameRequestDialog.Result r)
	{
		onRequestResult(r);
	}

	@Override
	public void onCancel() {
		
	}

	@Override
	public void onError(FacebookException error) {
		
	}
	
	public void onRequestResult ( GameRequestDialog.Result result )
        {            
            GameAppActivity.jniNativeWindowMessage (
                        7, result.getRequestRecipients().size(), 0, null, null
                        );
	if (GameAppActivity._this_.friendsDatabase != null) {
           			 GameAppActivity._this_.friendsDatabase.insertInvitedFriends(GameAppActivity._this_.selectedFriends);
		}
	}
}
