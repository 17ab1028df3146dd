/* Stand-in for the Facebook SDK (not rebuilt here; see README): a graph request. Facebook can't be
 * reached from here: a request is answered with an error response, unless a test's own call has
 * set answer, the body that the next request is answered with. */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONArrayCallback {
        void onCompleted(JSONArray objects, GraphResponse response);
    }

    public static String answer;

    private final Callback callback;

    /**
     * Token, path and parameters are ignored, unlike in the SDK. Every request gets the next
     * answer.
     */
    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, Callback callback) {
        this.callback = callback;
    }

    public static GraphRequest newMyFriendsRequest(AccessToken accessToken, final GraphJSONArrayCallback callback) {
        return new GraphRequest(accessToken, "me/friends", null, response -> {
            JSONArray data = null;
            try {
                if (response.getError() == null)
                    data = new JSONObject(response.getRawResponse()).optJSONArray("data");
            } catch (JSONException e) {
            }
            callback.onCompleted(data, response);
        });
    }

    /** Answers on the UI thread. */
    public void executeAsync() {
        final String body = answer;
        answer = null;
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(body != null
                ? new GraphResponse(body, null)
                : new GraphResponse(null, new FacebookRequestError("Facebook is not available"))));
    }
}
