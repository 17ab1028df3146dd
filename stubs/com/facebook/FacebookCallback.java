/* Stand-in for the Facebook SDK (not rebuilt here; see README): a login's or a dialog's answer. */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
