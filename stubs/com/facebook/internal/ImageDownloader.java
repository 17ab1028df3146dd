/* Stand-in for the Facebook SDK (not rebuilt here; see README): reads the picture at a request's URI
 * off the UI thread, decodes it, and calls the request back on the UI thread. */
package com.facebook.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageDownloader {
    public static void downloadAsync(final ImageRequest request) {
        // This starts one new thread per call and keeps no cache, while the SDK queues and caches
        // downloads.
        new Thread(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            try (InputStream in = new URL(request.getImageUri().toString()).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null)
                    error = new IOException("Not a picture: " + request.getImageUri());
            } catch (IOException e) {
                error = e;
            }
            final ImageResponse response = new ImageResponse(request, error, bitmap);
            new Handler(Looper.getMainLooper()).post(() -> request.getCallback().onCompleted(response));
        }).start();
    }
}
