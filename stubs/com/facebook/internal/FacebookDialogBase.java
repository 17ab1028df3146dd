/* Stand-in for the Facebook SDK (not rebuilt here; see README): a dialog of Facebook's. The user
 * never answers here: a dialog ends in onCancel, unless a test's own call set its answer. */
package com.facebook.internal;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

public abstract class FacebookDialogBase<RESULT> {
    private FacebookCallback<RESULT> callback;

    /**
     * callbackManager is ignored, whereas the SDK registers the callback with it.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<RESULT> callback) {
        this.callback = callback;
    }

    protected void answer(RESULT result) {
        if (result != null)
            callback.onSuccess(result);
        else
            callback.onCancel();
    }
}
