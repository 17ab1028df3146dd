/* Stand-in for the Facebook SDK (not rebuilt here; see README): the logged-in user's token. Nobody is
 * logged in: only a test's own call to setCurrentAccessToken sets a token. */
package com.facebook;

public class AccessToken {
    private static AccessToken current;
    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getUserId() {
        return userId;
    }
}
