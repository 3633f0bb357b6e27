/*
 * Finishes one image download for ImageLoader. It decodes the bytes, then updates the loader's
 * memory cache and every image view and callback waiting on that url. Finally it clears the
 * pending entries so the url can be loaded again. All shared state changes while holding the
 * loader's monitor, the lock ImageLoader.loadBitmap takes, so a new request cannot interleave with
 * the delivery.
 */
package imagecache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.List;

public final class BitmapLoadCallback implements ResultCallback {
    public final ImageLoader loader;
    public final String url;
    /**
     * Always true from this constructor, so views waiting on a failed image are set to GONE.
     */
    public final boolean hideOnFailure;

    public BitmapLoadCallback(ImageLoader loader, String url) {
        this.loader = loader;
        this.url = url;
        this.hideOnFailure = true;
    }

    @Override
    public final void onResult(Object obj) {
        ImageResponse imageResponse = (ImageResponse) obj;
        Bitmap bitmap;
        // A null response, null data, an exception or an OutOfMemoryError all give a null bitmap
        // and take the failure path; decodeStream itself returns null for bytes it cannot decode.
        if (imageResponse != null && imageResponse.data != null) {
            try {
                bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(imageResponse.data));
            } catch (OutOfMemoryError e) {
                System.gc();
                bitmap = null;
            } catch (Exception e2) {
                bitmap = null;
            }
        } else {
            bitmap = null;
        }
        synchronized (loader) {
            if (bitmap == null) {
                // Store the placeholder in memory
                LinkedHashMap cacheMap = loader.memoryCache.map;
                Bitmap placeholder = loader.placeholder;
                if (placeholder == null) {
                    // With no placeholder a null value is stored, which loadBitmap treats as a
                    // miss; with the placeholder stored, later loads hide the view without
                    // downloading again.
                    cacheMap.put(url, null);
                } else {
                    cacheMap.put(url, new SoftReference<>(placeholder));
                }

                // Make sure the actual view is hidden
                List<ImageView> imageViews = (List<ImageView>) loader.viewsByUrl.get(url);
                if (imageViews != null) {
                    for (ImageView view : imageViews) {
                        // A view is touched only while urlByView still maps it to this url, so a
                        // view rebound to another url meanwhile is left alone.
                        if (view != null && url.equals(loader.urlByView.get(view))) {
                            if (hideOnFailure) {
                                view.setVisibility(View.GONE);
                            }
                            loader.urlByView.remove(view);
                        }
                    }
                }

                // Call back all bound callbacks with null
                List<ResultCallback> callbacks = (List<ResultCallback>) loader.callbacksByUrl.get(url);
                if (callbacks != null) {
                    for (ResultCallback callback : callbacks) {
                        try {
                            // Each callback is isolated: an exception is printed and the remaining
                            // callbacks still run.
                            callback.onResult(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Make sure we can load this url again if needed
                loader.viewsByUrl.remove(url);
            } else {
                // Save result to memory cache, if it's not too big
                if (loader.maxPixels == 0) {
                    // Computed once, as the square of DisplayDensity.dpToPx(160). Larger bitmaps are still shown
                    // but not cached.
                    loader.maxPixels = com.google.android.gms.internal.play_billing.DisplayDensity.dpToPx(160.0F)
                            * com.google.android.gms.internal.play_billing.DisplayDensity.dpToPx(160.0F);
                }
                // For example, if the limit came to 230400 pixels, a 400 by 500 bitmap (200000) is
                // cached and a 600 by 400 one (240000) is only shown.
                if (bitmap.getWidth() * bitmap.getHeight() <= loader.maxPixels) {
                    loader.memoryCache.map.put(url, new SoftReference<>(bitmap));
                }

                // Show the image on any bound views
                List<ImageView> imageViews = (List<ImageView>) loader.viewsByUrl.get(url);
                if (imageViews != null) {
                    for (ImageView view : imageViews) {
                        if (view != null && url.equals(loader.urlByView.get(view))) {
                            // Removing the mapping marks the view as no longer waiting before the
                            // bitmap is set.
                            loader.urlByView.remove(view);

                            view.setVisibility(View.VISIBLE);
                            view.setImageBitmap(bitmap);
                        }
                    }
                }

                // Call back all bound callbacks
                List<ResultCallback> callbacks = (List<ResultCallback>) loader.callbacksByUrl.get(url);
                if (callbacks != null) {
                    for (ResultCallback callback : callbacks) {
                        try {
                            callback.onResult(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Make sure we can load this url again if needed
                loader.viewsByUrl.remove(url);
            }

            // Callbacks are cleared on both paths, so a later request for this url registers anew.
            loader.callbacksByUrl.remove(url);
        }
    }

}
