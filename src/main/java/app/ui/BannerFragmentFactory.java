/*
 * Builds a banner view for a requested width and height from an AdConfig. The size class picks the
 * layout factory, and the config indices are packed into one number. A ButtonItem is filled with
 * localized texts, a colour theme and a click listener. The result pairs the layout with an extras
 * string holding the packed number and, when a placement is set, its id and formatted tag.
 */
package app.ui;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.fragment.app.BannerContent;

import app.api.AdId;
import cache.LruCache;

public final class BannerFragmentFactory extends AdSizing {

  public static final int[] widthIndexes = {0, 1, 2, 3};

  public static final int[] heightIndexes = {23, 4, 24};

  public final Context context;
  public final AdConfig config;

  public BannerFragmentFactory(Context context, AdConfig config) {
    this.context = context;
    this.config = config;
  }

  @Override
  public BannerContent createFragment(int width, int height) {
    int code = sizeClass(width, height);
    int type = code;

    int fontStyle = config.themeIndex;
    LayoutFactory layoutFactory;
    // Size class 3 yields no banner (null). Class 2 forces the default spacing layout and font
    // style 7, which also enters the packed index below.
    switch (type) {
      case 2:
        layoutFactory = AdLayouts.defaultSpacing;
        fontStyle = 7;
        break;
      case 3:
        return null;
      default:
        layoutFactory = AdLayouts.fontStyles[fontStyle];
        break;
    }

    AdId dataInfo = config.placement;
    // Example: position 2, font 7, size 1 and style 2 give 2 + 112 + 128 + 2048 = 2290.
    int configIndex =
        config.positionIndex + fontStyle * 16 + config.sizeIndex * 128 + config.styleIndex * 1024;
    BannerClickListener clickListener = new BannerClickListener(this, dataInfo, configIndex);
    ColorTheme colorTheme = AdLayouts.colorThemes[config.positionIndex];
    Context context = this.context;
    String language = context.getResources().getConfiguration().locale.getLanguage();
    // sizeIndex must lie in 0..3 and styleIndex in 0..2, or these array lookups throw
    // ArrayIndexOutOfBoundsException.
    String leftText = LocalizedStrings.get(language, widthIndexes[config.sizeIndex]);
    String rightText = LocalizedStrings.get(language, heightIndexes[config.styleIndex]);
    ButtonItem buttonItem = new ButtonItem(leftText, rightText, colorTheme, width, height,
        clickListener
    );
    RelativeLayout layout = layoutFactory.createLayout(context, buttonItem);
    LruCache extras = new LruCache(7);
    extras.put("bt", String.valueOf(configIndex));
    if (dataInfo != null) {
      extras.put("id", String.valueOf(dataInfo.id));
      String tag = ScreenHelper.formatTag(config.tag);
      if (tag != null) {
        extras.put("tag", tag);
      }
    }
    return new BannerContent(layout, extras.toString(), 5);
  }
}
