/*
 * Carries the friend id and target view of one picture download. When the download completes, it
 * passes them with the response to the adapter's onImageLoaded, which decides whether to show or
 * cache the picture.
 */
package com.zallera.siupoker;

import android.widget.ImageView;

import com.facebook.internal.ImageRequest;
import com.facebook.internal.ImageResponse;

class ProfilePicCallback implements ImageRequest.Callback {
	private final String friendId; 
	private final ImageView imageView;
	
	final FriendListAdapter adapter;
	/*package*/ProfilePicCallback(FriendListAdapter adapter, String friendId, ImageView imageView)
	{ 
		this.adapter=adapter;
		this.friendId=friendId; 
		this.imageView=imageView;
	}
	
	@Override
	public void onCompleted(ImageResponse response) { 
		adapter.onImageLoaded(response, friendId, imageView);
	}
}
