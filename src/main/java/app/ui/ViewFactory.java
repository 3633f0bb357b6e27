/*
 * Builds a list item's view for a given width and height. createFragment first picks a size class:
 * one class yields no view, one forces base variant 7 with AdLayouts.defaultTheme, and the rest
 * use the constructor's type and fallback style. It then builds an event id from the item label
 * and request data, wraps title, description, icon and click handler into NativeAdData, and
 * rewrites the image URL with a size suffix when the host is known to accept one. The chosen
 * config's variant selects one of five layouts, and the result is wrapped in BannerContent with
 * the event id.
 */
package app.ui;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.RectShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.IntEnums;
import androidx.fragment.app.BannerContent;
import cache.LruCache;
import app.api.AdId;
import app.drawable.RoundedGradientDrawable;
import app.util.AppBrainUtils;
import imagecache.ImageLoader;
import imagecache.ImageSources;
import imagecache.PlatformCompat;
import imagecache.ScaledTextView;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Builds the view for a list item, choosing the layout from the style variant
 * and the size that is available.
 */
public final class ViewFactory extends AdSizing {
    public final Context context;
    /**
     * Only feeds the "bt" number in the default size case; the layout itself is chosen by the
     * config's variant, not by this value.
     */
    public final int type;
    /**
     * Indexes AdLayouts.colorThemes and is added into "bt", so it must be a valid index into that
     * array or createFragment throws.
     */
    public final int position;
    public final BooleanConfig fallbackStyle;
    public final AdConfig request;
    /**
     * Supplies the label, title, description, icon URL and image URL for every layout.
     */
    public final ListItem imageSpec;

    public ViewFactory(Context context, int type, int position, BooleanConfig fallbackStyle,
                       AdConfig request, ListItem imageSpec) {
        super();
        this.context = context;
        this.type = type;
        this.position = position;
        this.fallbackStyle = fallbackStyle;
        this.request = request;
        this.imageSpec = imageSpec;
    }

    @Override
    public final BannerContent createFragment(int width, int height) {
        // This local shadows the field, which is why the default branch reads this.type
        // explicitly.
        int type = AdSizing.sizeClass(width, height);
        int baseVariant;
        BooleanConfig fallback;
        switch (type) {
            case 2:
                fallback = AdLayouts.defaultTheme;
                baseVariant = 7;
                break;
            case 3:
                // Callers must handle a null result for this size class.
                return null;
            default:
                baseVariant = this.type;
                fallback = fallbackStyle;
                break;
        }

        ColorTheme colors = AdLayouts.colorThemes[position];
        // Worked "bt" value: base variant 7 at position 2 gives 7000 + 4096 + 2 = 11098.
        LruCache params = new LruCache(7);
        // banner type: variant, fixed offset and color theme index
        params.put("bt", Integer.toString(1000 * baseVariant + 0x1000 + position));
        AdId placement = request.placement;
        // The id and tag entries are added only when the request has a placement, and the tag is
        // skipped if formatTag returns null.
        if (placement != null) {
            params.put("id", String.valueOf(placement.id));
            String tag = ScreenHelper.formatTag(request.tag);
            if (tag != null) {
                params.put("tag", tag);
            }
        }
        // The label joined with the params' string form, so equal labels and params give equal
        // ids; the same id goes to the click handler and the returned BannerContent.
        String eventId = this.imageSpec.label + params.toString();
        ClickHandler clickHandler = new ClickHandler(this, eventId);
        ListItem item = this.imageSpec;
        String iconUrl = item.iconUrl;
        NativeAdData data = new NativeAdData(item.title, item.description, iconUrl, clickHandler);
        String imageUrl = item.imageUrl;

        // Only images from hosts that accept a size suffix (=s123, =w123, =h123) are rescaled
        URI uri = null;
        // A null or empty URL, or one that fails to parse, leaves uri null so the image URL is
        // used unchanged.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            try {
                uri = new URI(imageUrl);
            } catch (URISyntaxException e) {
                uri = null;
            }
            if (uri != null) {
                // A path ending like "=s640" or "=w320-c" already carries a size suffix.
                // An opaque URI, such as an inline data URI, has no path and is never rescaled.
                boolean scalable = uri.getPath() != null && uri.getPath().matches(".*=(s|w|h)[0-9]+(-c)?$");
                // Host checks run only when the path has no size suffix yet; relative URLs have no
                // host and so stay unscaled unless their path already ends in a suffix.
                if (!scalable && uri.getHost() != null) {
                    // One host is accepted only for paths under /identicons/.
                    if (uri.getHost().endsWith("jokes-app.com")
                            && uri.getPath().startsWith("/identicons/")) {
                        scalable = true;
                    } else {
                        // Otherwise any host ending with one of ImageSources.hostSuffixes
                        // qualifies.
                        for (Object suffix : ImageSources.hostSuffixes) {
                            if (uri.getHost().endsWith((String) suffix)) {
                                scalable = true;
                                break;
                            }
                        }
                    }
                }
                if (!scalable) {
                    uri = null;
                }
            }
        }
        if (uri != null) {
            // The requested size is the height capped at 1600: height 900 gives 900, height 2400
            // gives 1600.
            int size = 1600;
            if (height <= 1600) {
                size = height;
            }
            // Drops any old suffix, so "/img/x=s640-c" becomes "/img/x" before the new size is
            // appended.
            String path = uri.getPath().replaceFirst("=(s|w|h)[0-9]+(-c)?$", "");
            try {
                // getPath returns the decoded path and this seven-argument constructor quotes it
                // again, keeping scheme, user info, port, query and fragment as they were.
                imageUrl = new URI(uri.getScheme(), uri.getUserInfo(), uri.getHost(), uri.getPort(), path,
                        uri.getQuery(), uri.getFragment()).toString();
            } catch (URISyntaxException e) {
                throw new IllegalArgumentException(e);
            }
            // A zero or negative height strips the old suffix but appends no new one.
            if (size > 0) {
                imageUrl = imageUrl + String.format(IntEnums.sizeSuffixFormat(3), size);
            }
        }
        // Paths starting with "/" are resolved against ServerUrls.adServer; absolute URLs and null
        // pass through unchanged.
        String resolvedUrl = imageUrl != null && imageUrl.startsWith("/") ? ServerUrls.adServer + imageUrl : imageUrl;

        NativeAdItem adItem = new NativeAdItem(data, resolvedUrl, colors, width, height);
        BooleanConfig config = (BooleanConfig) fallback;
        View adView;
        // The layout follows the selected config's variant, which for size class 2 is
        // AdLayouts.defaultTheme's and otherwise the constructor's fallback style.
        switch (config.variant) {
            case 0: {
                // Dimensions in this case are scaled against a 320 by 50 reference size.
                Density scaler = adItem.scaler(320, 50);
                ColorTheme theme = new ColorTheme();
                int rowHeight = scaler.dpToPxInt(50.0F);
                int padding = scaler.dpToPxInt(4.0F);
                int innerPadding = scaler.dpToPxInt(4.0F);
                // download arrow
                Path path = new Path();
                // The arrow is drawn in a 38 by 38 coordinate space that PathShape stretches to
                // the drawable's 48dp intrinsic size.
                path.moveTo(14.0F, 7.0F);
                path.lineTo(23.0F, 7.0F);
                path.lineTo(23.0F, 19.0F);
                path.lineTo(29.0F, 19.0F);
                path.lineTo(19.0F, 30.0F);
                path.lineTo(9.0F, 19.0F);
                path.lineTo(14.0F, 19.0F);
                path.close();
                ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, 38.0F, 38.0F));
                arrow.setIntrinsicHeight(scaler.dpToPxInt(48.0F));
                arrow.setIntrinsicWidth(scaler.dpToPxInt(48.0F));
                // Color -1 is opaque white in ARGB.
                arrow.getPaint().setColor(-1);
                adView = AdLayouts.createAppTile(context, adItem, scaler, theme, arrow,
                        AppBrainUtils.createRoundedGradient(-14653729, -14653729, AdLayouts.darkenColor(-14653729), scaler.dpToPxInt(1.0F),
                                0.0F),
                        rowHeight, padding, innerPadding, true, true,
                        new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                                new int[]{-14474461, -13421773}));
                break;
            }
            // The button and background shaders come from GradientShaderFactory with indices 0 and
            // 1, both reading the same config.
            case 1: {
                Density scaler = adItem.scaler(320, 50);
                ColorTheme theme = new ColorTheme();
                int rowHeight = scaler.dpToPxInt(50.0F);
                int padding = scaler.dpToPxInt(12.0F);
                ShapeDrawable icon = AdLayouts.createPlayIcon(-1, scaler);
                ShapeDrawable buttonShape = new ShapeDrawable(new RectShape());
                buttonShape.setShaderFactory(new GradientShaderFactory(0, config));
                StateListDrawable buttonBackground = AppBrainUtils.createPressableStateDrawable(buttonShape);
                ShapeDrawable background = new ShapeDrawable(new RectShape());
                background.setShaderFactory(new GradientShaderFactory(1, config));
                adView = AdLayouts.createAppTile(context, adItem, scaler, theme, icon, buttonBackground, rowHeight,
                        padding, 0, false, true, background);
                break;
            }
            // Image-only layout: the ImageView is returned at once while the loader fetches
            // resolvedUrl, with ImageClickBinder receiving the config, view and item as its
            // callback.
            case 2: {
                ImageView imageView = new ImageView(context);
                adView = imageView;
                ImageLoader loader = ImageLoader.getInstance();
                ImageClickBinder callback = new ImageClickBinder(config, imageView, adItem);
                // The load call holds the loader's shared instance lock.
                synchronized (loader) {
                    loader.loadBitmap(imageView, resolvedUrl, callback);
                }
                break;
            }
            // Unlike cases 0 and 1, this case takes its icon, button and background colors from
            // the position's color theme, with a 60dp row.
            case 3: {
                Density scaler = adItem.scaler(320, 50);
                int rowHeight = scaler.dpToPxInt(60.0F);
                int padding = scaler.dpToPxInt(12.0F);
                ShapeDrawable icon = AdLayouts.createPlayIcon(colors.iconColor, scaler);
                int borderColor = colors.buttonBorderColor;
                int pressedColor = AdLayouts.darkenColor(borderColor);
                int strokeWidth = scaler.dpToPxInt(1.0F);
                adView = AdLayouts.createAppTile(context, adItem, scaler, colors, icon,
                        AppBrainUtils.createRoundedGradient(colors.buttonColor, borderColor, pressedColor, strokeWidth, 0.0F),
                        rowHeight, padding, 0, false, false,
                        new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                                new int[]{colors.backgroundTop, colors.backgroundBottom}));
                break;
            }
            default: {
                // A vertical tile of icon, caption and button, scaled against a 100 by 200
                // reference.
                Density scaler = adItem.scaler(100, 200);
                int margin = scaler.dpToPxInt(4.0F);
                int spacing = scaler.dpToPxInt(8.0F);
                ImageView iconView = new ImageView(context);
                ImageLoader.getInstance().display(iconView, iconUrl);
                // The icon is the smallest of a third of the height, half the width and 50dp; for
                // example width 300, height 600 and 50dp equal to 100 px gives min(200, min(150,
                // 100)) = 100.
                int iconSize = Math.min(height / 3,
                        Math.min(width / 2, com.google.android.gms.internal.play_billing.DisplayDensity.dpToPx(50.0F)));
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
                iconParams.bottomMargin = scaler.dpToPxInt(16.0F);
                iconParams.leftMargin = margin;
                iconParams.rightMargin = margin;
                iconParams.topMargin = margin;
                ScaledTextView caption = new ScaledTextView(context);
                caption.setText(data.text);
                // Narrow tiles of at most 90dp get one extra caption line.
                caption.setMaxLines(width > com.google.android.gms.internal.play_billing.DisplayDensity.dpToPx(90.0F) ? 4 : 5);
                caption.setTypeface(Typeface.SANS_SERIF);
                caption.setTextSize(scaler.density * 16.0F);
                caption.setTextColor(colors.textColor);
                caption.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams captionParams = new LinearLayout.LayoutParams(-1, -2);
                captionParams.leftMargin = margin;
                captionParams.rightMargin = margin;
                captionParams.bottomMargin = spacing;
                // Weight 1 lets the caption take the height the icon and the 60dp button frame
                // leave free.
                captionParams.weight = 1.0F;
                int buttonPadding = scaler.dpToPxInt(8.0F);
                ImageView button = new ImageView(context);
                button.setImageDrawable(AdLayouts.createPlayIcon(colors.iconColor, scaler));
                button.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
                int borderColor = colors.buttonBorderColor;
                int pressedColor = AdLayouts.darkenColor(borderColor);
                int strokeWidth = scaler.dpToPxInt(1.0F);
                RoundedGradientDrawable buttonBackground = AppBrainUtils.createRoundedGradient(colors.buttonColor, borderColor,
                        pressedColor, strokeWidth, 0.0F);
                PlatformCompat.get();
                button.setBackground(buttonBackground);
                // The data's click listener is cast, so it must implement View.OnClickListener.
                button.setOnClickListener((View.OnClickListener) data.clickListener);
                FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(-1, -1);
                buttonParams.gravity = Gravity.BOTTOM;
                // These margins are what the tile's click listener later toggles.
                buttonParams.setMargins(margin, spacing, margin, margin);
                ViewGroup buttonFrame = new FrameLayout(context);
                buttonFrame.addView(button, buttonParams);
                LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(-1, scaler.dpToPxInt(60.0F));
                frameParams.gravity = Gravity.BOTTOM;
                GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{colors.backgroundTop, colors.backgroundBottom});
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setGravity(Gravity.CENTER);
                PlatformCompat.get();
                layout.setBackground(background);
                layout.addView(iconView, iconParams);
                layout.addView(caption, captionParams);
                layout.addView(buttonFrame, frameParams);
                // Read only after buttonFrame.addView, because the FrameLayout params set at that
                // call carry the margins; before it the button has no params.
                ViewGroup.MarginLayoutParams buttonMargins = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
                int leftMargin = buttonMargins.leftMargin;
                int rightMargin = buttonMargins.rightMargin;
                int topMargin = buttonMargins.topMargin;
                int bottomMargin = buttonMargins.bottomMargin;
                LruCache marginHelper = new LruCache(14, null);
                // Clicking anywhere on the tile toggles the button's margins between these values
                // and zero.
                layout.setOnClickListener(new MarginClickListener(button, marginHelper, leftMargin, topMargin,
                        rightMargin, bottomMargin));
                adView = layout;
                break;
            }
        }
        // The event id built above travels with the view so clicks and the content share one
        // identifier.
        return new BannerContent(adView, eventId, 5);
    }
}
