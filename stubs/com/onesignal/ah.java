/*
 * Stand-in for OneSignal's push service (not rebuilt here): only what the game calls, under the
 * names the first commit calls it by. ah.a(context).a(handler).a() starts push and keeps the
 * handler that opened notifications are handed to; no notification ever arrives here.
 */
package com.onesignal;

import android.content.Context;

public class ah {
    /** the handler of opened notifications that the app started push with */
    public static at handler;

    private at builderHandler;

    /** starts setting push up for the app */
    public static ah a(Context context) {
        return new ah();
    }

    /** the handler of opened notifications */
    public ah a(at handler) {
        builderHandler = handler;
        return this;
    }

    /** starts push */
    public void a() {
        handler = builderHandler;
    }
}
