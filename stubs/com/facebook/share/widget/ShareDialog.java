/* Stand-in for the Facebook SDK (not rebuilt here; see README): the share dialog: the last content
 * shown, and the answer that a test's own call may set for the next one. */
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public class ShareDialog extends FacebookDialogBase<Sharer.Result> {
    public static Sharer.Result answer;
    public static ShareContent lastShown;

    public ShareDialog(Activity activity) {
    }

    public void show(ShareContent content) {
        // No UI: the preset answer is used once, then cleared.
        Sharer.Result result = answer;
        answer = null;
        lastShown = content;
        answer(result);
    }
}
