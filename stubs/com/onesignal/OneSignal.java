/*
 * Stand-in for OneSignal's push service (not rebuilt here): only what the game calls.
 * OneSignal.startInit(context).setNotificationOpenedHandler(handler).init() starts push and keeps
 * the handler that opened notifications are handed to; no notification ever arrives here.
 */
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class OneSignal {
    /** the handler of opened notifications that the app started push with */
    public static NotificationOpenedHandler handler;

    /** starts setting push up for the app */
    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        private NotificationOpenedHandler builderHandler;

        /** the handler of opened notifications */
        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            builderHandler = handler;
            return this;
        }

        /** starts push */
        public void init() {
            // Unlike OneSignal, this only keeps the handler and registers nothing.
            handler = builderHandler;
        }
    }

    /** handles an opened notification */
    public interface NotificationOpenedHandler {
        void notificationOpened(String message, JSONObject additionalData, boolean isActive);
    }
}
