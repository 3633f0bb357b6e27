/*
 * Builds ad views in code from fixed color palettes and style factories. createAppTile assembles a
 * tile row: an icon with a title and description, beside a right-aligned button whose hidden label
 * works with a LabelExpander. createPlayIcon makes a path-drawn icon drawable of the ShapeDrawable
 * type that createAppTile accepts for its button image. styleButton and wrapClickable prepare text
 * buttons and click wrappers, and darkenColor derives a darker opaque shade from a theme color.
 * Every member is static, so the arrays are shared tables that callers read by index.
 */
package app.ui;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.tasks.LabelExpander;
import imagecache.DeviceInfoBase;
import imagecache.PlatformCompat;
import imagecache.ImageLoader;
import imagecache.ScaledTextView;

public abstract class AdLayouts {
    /**
     * Each entry passes eight ARGB color ints straight to ColorTheme; callers pick a palette by
     * array position, so reordering entries changes which theme an existing index selects.
     */
    public static final ColorTheme[] colorThemes = {
            new ColorTheme(-12303292, -15658735, -1118482, -12207149, -12736838, -1, -1, -10967038),
            new ColorTheme(-1, -1118482, -13421773, -12207149, -12736838, -1, -1, -10967038),
            new ColorTheme(-2565928, -2565928, -13421773, -10967038, -10967038, -1, -1, -10967038),
            new ColorTheme(-13224394, -13224394, -1, -16738603, -16738603, 0, -1, -37373),
            new ColorTheme(-16738603, -16738603, -1, -2796288, -2796288, -1, -1, -10967038),
            new ColorTheme(-1, -1, -16777216, -10967038, -10967038, -1, -1, -37373),
            new ColorTheme(-34304, -2135038, -1, -2031540, -2031540, -1, -1, -13824),
            new ColorTheme(-5869824, -4223184, -1, -22016, -22016, -1, -1, -12173),
            new ColorTheme(-5895168, -4244944, -1, -60672, -60672, -1, -1, -4105646),
            new ColorTheme(-16744682, -14314952, -1, -15897058, -15897058, -1, -1, -13049514),
            new ColorTheme(-15252318, -13876104, -1, -16308633, -16308633, -1, -1, -10057779),
            new ColorTheme(-12384921, -10868616, -1, -9695070, -9695070, -1, -1, -6004531),
            new ColorTheme(-1710619, -3618873, -12435134, -1, -1, -1, -12435134, -3223858),
            new ColorTheme(-1, -1, -12435134, -856091, -856091, -4609383, -12435134, -1645868)
    };
    /**
     * Holds two TextBannerRenderer entries, using the default and serif typefaces with their three
     * float parameters, and two AdViewFactory entries, selected by position.
     */
    public static final LayoutFactory[] fontStyles = {new TextBannerRenderer(Typeface.DEFAULT, 0.33333334f, 1.0f, 1.0f), new TextBannerRenderer(Typeface.SERIF, 0.3f, 0.5f, 1.5f), new AdViewFactory(10, 0), new AdViewFactory(12, 0)};
    public static final AdViewFactory defaultSpacing = new AdViewFactory(11, 0);
    public static final int[] fallbackIndices = {3};
    public static final DefaultTheme defaultTheme = new DefaultTheme(4, null);

    /**
     * Gives a text view one button look from a ButtonItem: at most two centered bold lines in the
     * theme's button text color. The item's own click listener is attached, so a click on the text
     * view goes straight to that listener.
     */
    public static void styleButton(TextView textView, ButtonItem buttonItem) {
        textView.setMaxLines(2);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(buttonItem.colorTheme.buttonTextColor);
        textView.setText(buttonItem.message);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setOnClickListener(buttonItem.clickListener);
    }

    /**
     * The returned RelativeLayout is what the tag-14 LabelExpander gets. Clicks on the inner layout
     * go to a ButtonClickForwarder holding both text views.
     */
    public static RelativeLayout wrapClickable(LinearLayout linearLayout, ScaledTextView scaledTextView, TextView textView) {
        RelativeLayout relativeLayout = new RelativeLayout(linearLayout.getContext());
        // The inner layout fills the wrapper both ways, so the clickable area matches the
        // wrapper's size; the click listener sits on the inner layout while the LabelExpander
        // holds the outer wrapper.
        relativeLayout.addView(linearLayout, new RelativeLayout.LayoutParams(-1, -1));
        LabelExpander toggleAction = new LabelExpander(14, relativeLayout);
        linearLayout.setOnClickListener(new ButtonClickForwarder(textView, scaledTextView, relativeLayout, toggleAction));
        return relativeLayout;
    }

    /**
     * Builds one tile: a horizontal info area (icon plus a title and description column) that
     * fills the row except for buttonWidth on the right, and a button group pinned to the right
     * edge. The fixed sizes are 4dp padding, a 42dp square icon with an 8dp gap and a 50dp button
     * height, each converted by density.dpToPxInt. compact lowers the text sizes to 13 and 10
     * instead of 16 and 13, each times density.density, and gives the description two lines
     * instead of one.
     */
    public static RelativeLayout createAppTile(Context context, NativeAdItem nativeAdItem, Density density, ColorTheme colorTheme, ShapeDrawable shapeDrawable, Drawable drawable, int buttonWidth, int iconPadding, int buttonMargin, boolean compact, boolean boldTitle, Drawable drawable2) {
        int padding = density.dpToPxInt(4.0f);
        int iconMargin = density.dpToPxInt(8.0f);
        int buttonHeight = density.dpToPxInt(50.0f);
        int iconSize = density.dpToPxInt(42.0f);
        ImageView imageView = new ImageView(context);
        ImageLoader.getInstance().display(imageView, (String) nativeAdItem.ad.iconUrl);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.rightMargin = iconMargin;
        ScaledTextView titleView = new ScaledTextView(context);
        titleView.setMaxLines(1);
        if (boldTitle) {
            titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        }
        titleView.setText(nativeAdItem.ad.title);
        titleView.setTextSize((compact ? 13.0f : 16.0f) * density.density);
        titleView.setTextColor(colorTheme.textColor);
        ScaledTextView descriptionView = new ScaledTextView(context);
        descriptionView.setMaxLines(compact ? 2 : 1);
        descriptionView.setText((String) nativeAdItem.ad.description);
        descriptionView.setTextSize((compact ? 10.0f : 13.0f) * density.density);
        descriptionView.setTextColor(colorTheme.textColor);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(titleView);
        linearLayout.addView(descriptionView);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
        layoutParams2.gravity = Gravity.CENTER_VERTICAL;
        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout2.setPadding(padding, padding, padding, padding);
        linearLayout2.addView(imageView, layoutParams);
        linearLayout2.addView(linearLayout, layoutParams2);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-1, -1);
        // Reserving buttonWidth on the right keeps the text column from running under the button
        // group, which is added later on top of it.
        layoutParams3.rightMargin = buttonWidth;
        int doubleMargin = buttonMargin * 2;
        String language = context.getResources().getConfiguration().locale.getLanguage();
        TextView textView = new TextView(context);
        textView.setText(LocalizedStrings.get(language, 23));
        textView.setTextSize(16.0f * density.density);
        textView.setTextColor(colorTheme.buttonTextColor);
        textView.setMaxLines(1);
        textView.setVisibility(View.GONE);
        textView.setPadding(density.dpToPxInt(16.0f), 0, density.dpToPxInt(8.0f), 0);
        ImageView imageView2 = new ImageView(context);
        imageView2.setImageDrawable(shapeDrawable);
        imageView2.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        // The image shrinks by the margin on each side: with buttonWidth 100, buttonMargin 6 and a
        // 50dp height of 100px, it is 88 by 88 pixels before iconPadding insets the drawable.
        imageView2.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth - doubleMargin, buttonHeight - doubleMargin));
        LinearLayout linearLayout3 = new LinearLayout(context);
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout3.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout3.addView(textView);
        linearLayout3.addView(imageView2);
        // Clicks on the info area go to a ClickHandler (tag 0) with the hidden label and a
        // LabelExpander over the button group, while clicks on the button group itself run the
        // ad's own listener.
        LabelExpander toggleAction = new LabelExpander(14, linearLayout3);
        linearLayout2.setOnClickListener(new ClickHandler(0, textView, toggleAction));
        linearLayout3.setOnClickListener((View.OnClickListener) nativeAdItem.ad.clickListener);
        ((DeviceInfoBase) PlatformCompat.get()).getClass();
        linearLayout3.setBackground(drawable);
        // With a margin the button wraps its height; with zero margin it fills the row height.
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(-2, buttonMargin > 0 ? -2 : -1);
        layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams4.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams4.leftMargin = buttonMargin;
        layoutParams4.rightMargin = buttonMargin;
        RelativeLayout relativeLayout = new RelativeLayout(context);
        ((DeviceInfoBase) PlatformCompat.get()).getClass();
        relativeLayout.setBackground(drawable2);
        // The button group is added after the info area, so it draws above it where they overlap.
        relativeLayout.addView(linearLayout2, layoutParams3);
        relativeLayout.addView(linearLayout3, layoutParams4);
        return relativeLayout;
    }

    /**
     * Draws in an 88 by 88 coordinate box that PathShape scales to the drawable's bounds; the
     * intrinsic size is 44dp each way.
     */
    public static ShapeDrawable createPlayIcon(int color, Density density) {
        Path path = new Path();
        RectF rectF = new RectF();
        path.moveTo(0.0f, 24.0f);
        rectF.set(22.0f, 2.0f, 66.0f, 46.0f);
        path.arcTo(rectF, 180.0f, 180.0f);
        path.moveTo(88.0f, 24.0f);
        rectF.set(78.0f, 78.0f, 88.0f, 88.0f);
        path.arcTo(rectF, 0.0f, 90.0f);
        rectF.set(0.0f, 78.0f, 10.0f, 88.0f);
        path.arcTo(rectF, 90.0f, 90.0f);
        path.lineTo(0.0f, 24.0f);
        path.close();
        rectF.set(30.0f, 10.0f, 58.0f, 38.0f);
        path.arcTo(rectF, 0.0f, -180.0f);
        path.close();
        // A right-pointing triangle with vertices (32,40), (32,73) and (61,56.5); 56.5 is midway
        // between 40 and 73, so the tip sits level with the middle of its left edge.
        path.moveTo(32.0f, 40.0f);
        path.lineTo(32.0f, 73.0f);
        path.lineTo(61.0f, 56.5f);
        path.close();
        ShapeDrawable shapeDrawable = new ShapeDrawable(new PathShape(path, 88.0f, 88.0f));
        shapeDrawable.setIntrinsicHeight(density.dpToPxInt(44.0f));
        shapeDrawable.setIntrinsicWidth(density.dpToPxInt(44.0f));
        shapeDrawable.getPaint().setColor(color);
        return shapeDrawable;
    }

    // Scales each RGB channel to two thirds and forces full alpha.
    public static int darkenColor(int color) {
        // Each channel is masked in place, multiplied by 2, divided by 3 and masked again, so
        // fraction bits that spill into the lower channel are dropped. For 0x00FF9966, red
        // 0xFF0000 becomes 0xAA0000, green 0x9900 becomes 0x6600 and blue 0x66 becomes 0x44,
        // giving 0xFFAA6644. The largest product, 0xFF0000 times 2, still fits in an int.
        return ((((color & 255) * 2) / 3) & 255) | ((((((color & 65280) * 2) / 3) & 65280) | (((((16711680 & color) * 2) / 3) & 16711680) | (-16777216))) & (-1));
    }
}
