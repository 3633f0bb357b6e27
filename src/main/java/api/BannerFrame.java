package api;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The frame inside a banner view that holds the banner content.
 */
public final class BannerFrame extends FrameLayout {
    public BannerFrame(Context context) {
        super(context);
    }

    public static void measure(BannerFrame frame, int widthSpec, int heightSpec) {
        frame.measure(widthSpec, heightSpec);
    }
}
