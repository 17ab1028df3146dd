/* Stand-in for the Facebook SDK (not rebuilt here; see README): hands activity results to the SDK;
 * nothing here waits for one. */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            // This always returns false, unlike the SDK's manager, which passes results to
            // registered callbacks.
            return (requestCode, resultCode, data) -> false;
        }
    }
}
