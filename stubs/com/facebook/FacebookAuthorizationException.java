/* Stand-in for the Facebook SDK (not rebuilt here; see README): a refused login. */
package com.facebook;

public class FacebookAuthorizationException extends FacebookException {
    public FacebookAuthorizationException(String message) {
        super(message);
    }
}
