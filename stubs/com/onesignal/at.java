/* Stand-in for OneSignal's handler of an opened notification (see ah.java). */
package com.onesignal;

import org.json.JSONObject;

public interface at {
    void a(String message, JSONObject data, boolean active);
}
