/*
 * A value binder that ignores the value it gets: each bind sets the image view's click listener to
 * the native ad item's ad listener.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import imagecache.ValueBinder;

public final class ImageClickBinder implements ValueBinder {

    public final Object owner;
    public final Object imageView;
    public final Object source;

    public ImageClickBinder(BooleanConfig defaultTheme, ImageView imageView, NativeAdItem nativeAdItem) {
        this.owner = defaultTheme;
        this.imageView = imageView;
        this.source = nativeAdItem;
    }

    @Override
    public final void bind(Object obj) {
        ((ImageView) this.imageView).setOnClickListener((View.OnClickListener) ((NativeAdItem) this.source).ad.clickListener);
    }
}
