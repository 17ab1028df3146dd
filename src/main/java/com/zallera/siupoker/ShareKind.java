/*
 * Lists the kinds of share action: none, photo post or status update.
 */
package com.zallera.siupoker;

enum ShareKind 
{
    NONE, POST_PHOTO, POST_STATUS_UPDATE;
}
