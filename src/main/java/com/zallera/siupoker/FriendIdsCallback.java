/*
 * Collects friend ids from a Graph API array response into the activity's snsFriendIds list, then
 * passes the whole list to native code. Each id is formatted by make_id_string with 22 and "0"
 * before it is added.
 */
package com.zallera.siupoker;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FriendIdsCallback implements GraphRequest.GraphJSONArrayCallback {

	final GameAppActivity activity;

	FriendIdsCallback(GameAppActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompleted(JSONArray object, GraphResponse response) {
		try {

			for (int i = 0; i < object.length(); i++) {
				JSONObject json_obj = object.getJSONObject(i);
				if (json_obj == null || json_obj.getString("id") == null) {
					continue;
				}
				// The list is not cleared here, so new ids are appended to any already present.
				GameAppActivity._this_.snsFriendIds.add(GameAppActivity.make_id_string(json_obj.getString("id"), 22, "0"));
			}
			GameAppActivity.jniNativeOnSNSFriend(0, GameAppActivity._this_.snsFriendIds.toArray());

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
