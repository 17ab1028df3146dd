/* Stand-in for the Facebook SDK (not rebuilt here; see README): what a share dialog shows. */
package com.facebook.share.model;

public abstract class ShareContent {
}
