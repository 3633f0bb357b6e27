/*
 * Loads remote images into ImageViews and click binders, with an in-memory cache of soft
 * references and one shared download per url. loadBitmap must run on the main thread and records
 * which url each view wants. It serves hits from memoryCache; on a miss it queues the view and
 * binder under the url and starts a download only if none is already pending. BitmapLoadCallback
 * later delivers the result and clears those queues. All of these maps are guarded by the instance
 * monitor.
 */
package imagecache;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;

import app.ui.ImageClickBinder;
import cache.LruCache;

public final class ImageLoader {
    /**
     * Latest url requested for each view; weak keys let released views drop out, and a delivery
     * updates a view only if this still names the delivered url.
     */
    public final WeakHashMap urlByView;
    public final ImageDownloader downloader;
    /**
     * Views waiting for each url; a key being present means a download is in flight.
     */
    public final HashMap viewsByUrl;
    /**
     * Binders waiting for each url, called back with the bitmap or null.
     */
    public final HashMap callbacksByUrl;
    public final LruCache memoryCache;
    /**
     * A 1x1 bitmap cached for failed urls and recognised by identity, so later loads hide the view
     * instead of downloading again.
     */
    public final Bitmap placeholder;
    /**
     * Zero until BitmapLoadCallback computes it on the first successful decode.
     */
    public int maxPixels;

    public static ImageLoader instance;

    public ImageLoader() {
        this.viewsByUrl = new HashMap();
        this.callbacksByUrl = new HashMap();
        this.urlByView = new WeakHashMap();
        this.placeholder = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        this.memoryCache = new LruCache(12);
        this.downloader = new ImageDownloader();
    }

    /**
     * Lazily created single instance; synchronized so two threads cannot create two loaders.
     */
    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public final synchronized void loadBitmap(ImageView imageView, String url, ImageClickBinder clickBinder) {
        if (!MainThread.isMainThread()) {
            throw new IllegalStateException("Call imagedownloader on the UI thread only.");
        }
        if (imageView != null) {
            // The mapping is recorded first, so a view reused for a new url stops accepting an
            // older download still in flight.
            urlByView.put(imageView, url);
        }
        // An empty or null url gives the binder null and leaves the view's image untouched.
        if (TextUtils.isEmpty(url)) {
            if (clickBinder != null) {
                clickBinder.bind(null);
            }
            return;
        }

        // Cleared soft references are dropped from the cache
        LinkedHashMap cacheMap = this.memoryCache.map;
        SoftReference reference = (SoftReference) cacheMap.get(url);
        Bitmap cached;
        if (reference == null) {
            cached = null;
        } else {
            cached = (Bitmap) reference.get();
            if (cached == null) {
                cacheMap.remove(url);
            }
        }
        if (cached != null) {
            // Image is already available in memory
            if (cached != placeholder) {
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(cached);
                }
                if (clickBinder != null) {
                    clickBinder.bind(cached);
                }
            } else {
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                if (clickBinder != null) {
                    clickBinder.bind(null);
                }
            }
            if (imageView != null) {
                // Served from memory, so the view is no longer waiting on any download.
                urlByView.remove(imageView);
            }
            return;
        }

        // Increase callback chain length regardless of whether this url is
        // already being loaded or not.
        if (clickBinder != null) {
            List callbacks = (List) this.callbacksByUrl.get(url);
            if (callbacks == null) {
                callbacks = new ArrayList();
                this.callbacksByUrl.put(url, callbacks);
            }
            callbacks.add(clickBinder);
        }

        // See if image is already being downloaded
        List<ImageView> imageViews = (List<ImageView>) this.viewsByUrl.get(url);
        if (imageViews != null) {
            // No need to load this image again. Loading and normal image view
            // will happen when the first download finishes, here we just add
            // this image view to the list of views and return.
            if (imageView != null) {
                imageViews.add(imageView);
            }
            return;
        }

        // Start downloading this image
        imageViews = new ArrayList();
        if (imageView != null) {
            imageViews.add(imageView);
        }
        // The list is registered before the download starts, so later calls for the same url join
        // it instead of downloading twice.
        this.viewsByUrl.put(url, imageViews);
        this.downloader.download(url, new BitmapLoadCallback(this, url));
    }

    /**
     * Same as loadBitmap with no binder; the monitor is reentrant, so the nested synchronized call
     * does not block.
     */
    public final synchronized void display(ImageView imageView, String url) {
        loadBitmap(imageView, url, null);
    }
}
