/*
 * Handles the Graph API reply that lists friends. Each friend whose name is not in the activity's
 * friendIds is added to friendsJson. A FriendListAdapter is then built over that list, the
 * activity is set as its selection listener, and the adapter is set on the invite grid. Native
 * code receives window message 7 with -1 both on a request error and after a successful load.
 */
package com.zallera.siupoker;

import android.util.Log;

import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FriendsListCallback implements GraphRequest.Callback 
{
	final GameAppActivity activity;
	FriendsListCallback(GameAppActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public void onCompleted(GraphResponse response) 
	{
		String ErrMsg = null;
		FacebookRequestError error = response.getError();
		if (error != null) {
			GameAppActivity.jniNativeWindowMessage (7, -1, 0, null, null);                                
			ErrMsg = error.toString();
			Log.e("GAME_TRACE", "error = " + ErrMsg);
		} else if (response != null) {
			try {
				// The raw body is parsed again, and the array under "data" holds one object per
				// friend.
				JSONObject data = new JSONObject(response.getRawResponse());
                JSONArray dataArray = data.getJSONArray("data");
                 for (int i = 0; i < dataArray.length(); i++)
                {
                    JSONObject friend = dataArray.optJSONObject(i);
                    // A friend with no "name" throws JSONException, which is swallowed, so only
                    // that entry is skipped.
                    try {
                    	String friendName = friend.getString("name");
  	                    if (!GameAppActivity._this_.friendIds.contains(friendName)){
  	                    	GameAppActivity._this_.friendsJson.add(friend);
  	                    }
		            } catch (JSONException e) {
		            }					              			       					
                }
            	activity.listAdapter = new FriendListAdapter(GameAppActivity._this_, GameAppActivity._this_.friendsJson);
            	activity.listAdapter.setCheckListener(GameAppActivity._this_);
            	activity.invitesGrid.setAdapter(activity.listAdapter);
                GameAppActivity.jniNativeWindowMessage (7, -1, 0, null, null);                                
			}
			catch(Exception e){
				e.printStackTrace();
			}
		}
	}
}
