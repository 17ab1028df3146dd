/* Stand-in for the Facebook SDK (not rebuilt here; see README): the game request dialog: the last
 * request shown, and the answer that a test's own call may set for the next one. */
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.model.GameRequestContent;

import java.util.List;

public class GameRequestDialog extends FacebookDialogBase<GameRequestDialog.Result> {
    public static Result answer;
    public static GameRequestContent lastShown;

    public GameRequestDialog(Activity activity) {
    }

    public void show(GameRequestContent content) {
        // Unlike the SDK, this shows nothing and hands over the preset answer at once, clearing
        // it.
        Result result = answer;
        answer = null;
        lastShown = content;
        answer(result);
    }

    public static final class Result {
        private final List<String> recipients;

        public Result(List<String> recipients) {
            this.recipients = recipients;
        }

        public List<String> getRequestRecipients() {
            return recipients;
        }
    }
}
