/* Stand-in for the Facebook SDK (not rebuilt here; see README): a login's result. */
package com.facebook.login;

public class LoginResult {
}
