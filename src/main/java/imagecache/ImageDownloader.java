/*
 * Downloads a URL's bytes with HttpURLConnection on a background thread and posts the result to
 * the main thread for the callback. fetch does the blocking work and returns null on any failure,
 * so callers only need a null check.
 */
package imagecache;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches an image's bytes in the background and hands the ImageResponse (null on failure) to the
 * callback on the main thread.
 */
public final class ImageDownloader {

    public final void download(final String url, final ResultCallback callback) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final ImageResponse response = fetch(url);
                MainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // The callback always runs on the main thread, even when response is null.
                        callback.onResult(response);
                    }
                });
            }
        });
    }

    public static ImageResponse fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // 30-second connect and read timeouts limit how long a stalled server holds a pool
                // thread.
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                // Any status other than 200, such as 404, yields null without reading the body.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Copies the body in 8192-byte chunks into memory, so the whole image is held as
                // one array.
                for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                }
                in.close();
                return new ImageResponse(out.toByteArray());
            } finally {
                // Disconnect runs on every path, including the early null return.
                connection.disconnect();
            }
        } catch (Exception e) {
            // A malformed URL, an I/O error or a failed cast all end here as null.
            return null;
        }
    }
}
