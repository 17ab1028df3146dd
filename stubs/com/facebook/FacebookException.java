/* Stand-in for the Facebook SDK (not rebuilt here; see README): a failure of Facebook. */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
