/*
 * Receives the Facebook login outcome and reports every outcome to the activity through
 * notifyLoginResult. On success, any pending share action runs first. Cancel always clears the
 * pending action, while an error clears it only when it is an authorization failure, so other
 * errors keep it.
 */
package com.zallera.siupoker;

import android.util.Log;

import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

// ========================================================================
// FACEBOOK LOGIN CALLBACK IMPLEMENTATION
// ========================================================================
class FacebookLoginCallback implements FacebookCallback<LoginResult>
{
final GameAppActivity activity;
	FacebookLoginCallback(GameAppActivity activity)
	{
		this.activity=activity;
	}
    @Override
    public void onSuccess(LoginResult r)
    {
    	onLoginSuccess(r);
    }

    public void onLoginSuccess(LoginResult result) {
        // handlePendingAction is called before notifyLoginResult, which fixes the order in which
        // the activity sees the two.
        activity.handlePendingAction();
        activity.notifyLoginResult();
	Log.d("GAME_TRACE", "FaceBook_Login onSuccess");
    }

    @Override
    public void onCancel()
    {
        if (activity.pendingAction != ShareKind.NONE)
        	activity.pendingAction = ShareKind.NONE;
        activity.notifyLoginResult();
	Log.d("GAME_TRACE", "FaceBook_Login onCancel");
    }

    @Override
    public void onError(FacebookException exce)
    {
        if (activity.pendingAction != ShareKind.NONE && exce instanceof FacebookAuthorizationException)
            activity.pendingAction = ShareKind.NONE;
        activity.notifyLoginResult();
	Log.d("GAME_TRACE", "FaceBook_Login onError " + exce.toString());
    }
}
