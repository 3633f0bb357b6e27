/*
 * Renders a text banner as a horizontal row with a gradient background: a title label on the left
 * and a rounded, gradient-filled button label on the right. The constructor's weight fraction
 * splits the row width between the two. Its dp corner radius and padding shape the button
 * background in styleText. createLayout styles two button views the same way and passes both, with
 * the row, to AdLayouts.wrapClickable.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.drawable.RoundedGradientDrawable;
import app.util.AppBrainUtils;
import imagecache.DeviceInfoBase;
import imagecache.PlatformCompat;
import imagecache.ScaledTextView;

public final class TextBannerRenderer implements LayoutFactory {
  public final float padding;
  public final float cornerRadius;
  public final Typeface typeface;
  public final float weight;

  public TextBannerRenderer(Typeface typeface, float weightFraction, float radiusDp, float padDp) {
    this.typeface = typeface;
    weight = weightFraction;
    cornerRadius = radiusDp;
    padding = padDp;
  }

  @Override
  public RelativeLayout createLayout(Context context, ButtonItem buttonItem) {
    // Every dp size below is converted to pixels through the Density this item returns for 320 by
    // 50.
    Density density = buttonItem.densityFor(320, 50);
    int pad4 = density.dpToPxInt(4.0f);
    int pad8 = density.dpToPxInt(8.0f);
    ScaledTextView firstLabel = new ScaledTextView(context);
    firstLabel.setMaxLines(2);
    firstLabel.setText(buttonItem.title);
    firstLabel.setTypeface(typeface);
    firstLabel.setTextSize(density.density * 13.0f);
    ColorTheme colorTheme = buttonItem.theme;
    firstLabel.setTextColor(colorTheme.textColor);
    firstLabel.setGravity(Gravity.CENTER_VERTICAL);
    // Width 0 with a weight makes the LinearLayout share free width by weight. For example, with
    // weight 0.3 the title gets 0.7 of it and the button 0.3.
    LinearLayout.LayoutParams firstParams = new LinearLayout.LayoutParams(
        0, LinearLayout.LayoutParams.MATCH_PARENT);
    firstParams.weight = 1.0f - weight;
    firstParams.leftMargin = pad8;
    firstParams.rightMargin = pad8;

    ScaledTextView thirdLabel = new ScaledTextView(context);
    TextView thirdText = new TextView(context);
    styleText(thirdLabel, buttonItem, density, pad4);
    styleText(thirdText, buttonItem, density, pad4);
    LinearLayout.LayoutParams secondParams = new LinearLayout.LayoutParams(
        0, LinearLayout.LayoutParams.MATCH_PARENT);
    int maxHeight = density.dpToPxInt(70.0f);
    // The button keeps MATCH_PARENT height unless the item is taller than 70 dp in pixels; in that
    // case its height is capped at 70 dp.
    if (buttonItem.height > maxHeight) {
      secondParams.height = density.dpToPxInt(70.0f);
    }
    secondParams.weight = weight;
    secondParams.rightMargin = pad4;
    secondParams.gravity = Gravity.CENTER_VERTICAL;

    GradientDrawable background = new GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
        colorTheme.gradientTop,
        colorTheme.gradientBottom,
    });
    LinearLayout container = new LinearLayout(context);
    container.setOrientation(LinearLayout.HORIZONTAL);
    ((DeviceInfoBase) PlatformCompat.get()).setViewBackgroundDrawable(container, background);
    container.addView(firstLabel, firstParams);
    container.addView(thirdLabel, secondParams);
    container.setPadding(0, pad4, 0, pad4);
    return AdLayouts.wrapClickable(container, thirdLabel, thirdText);
  }

  /**
   * The size argument is the pixel padding on all four sides of the text. The padding field is a
   * separate dp value used only for the rounded background.
   */
  public void styleText(TextView label, ButtonItem buttonItem, Density density, int size) {
    ColorTheme colorTheme = buttonItem.theme;
    int backgroundColor = colorTheme.backgroundColor;
    int pad = density.dpToPxInt(padding);
    float cornerRadiusPx = density.dpToPx(cornerRadius);
    RoundedGradientDrawable gradient = AppBrainUtils.createRoundedGradient(
        backgroundColor, colorTheme.buttonTop, colorTheme.buttonBottom,
        pad, cornerRadiusPx
    );
    ((DeviceInfoBase) PlatformCompat.get()).setViewBackgroundDrawable(label, gradient);
    AdLayouts.styleButton(label, buttonItem);
    label.setTextSize(density.density * 13.0f);
    label.setPadding(size, size, size, size);
  }
}
