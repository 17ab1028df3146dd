/* Stand-in for the Facebook SDK (not rebuilt here; see README): a request for a picture at a URI. */
package com.facebook.internal;

import android.content.Context;
import android.net.Uri;

public class ImageRequest {
    public interface Callback {
        void onCompleted(ImageResponse response);
    }

    private final Uri imageUri;
    private final Callback callback;

    private ImageRequest(Builder builder) {
        imageUri = builder.imageUri;
        callback = builder.callback;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public Callback getCallback() {
        return callback;
    }

    public static class Builder {
        private final Uri imageUri;
        private Callback callback;

        public Builder(Context context, Uri imageUri) {
            this.imageUri = imageUri;
        }

        /**
         * This stub drops the caller tag, while the SDK's builder keeps it on the request.
         */
        public Builder setCallerTag(Object callerTag) {
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public ImageRequest build() {
            return new ImageRequest(this);
        }
    }
}
