/*
 * Builds ad button layouts and, through the same kind field, also supplies an executor, an
 * instance id and event reports. createLayout picks a horizontal banner for kind 10, a vertical
 * card for 11 and a bubble for every other kind. Each branch styles an outer ScaledTextView and an
 * inner TextView alike and hands both to AdLayouts.wrapClickable. isFrequencyAllowed and
 * recordOfferTime share the last_offer_time pref: the first reads it to limit how often offers
 * pass, and the second writes it when one is accepted.
 */
package app.ui;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.util.Base64;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.drawable.RoundedGradientDrawable;
import app.executor.ExecutorWrapper;
import app.manifest.FrequencyRule;
import app.manifest.FrequencyRuleBuilder;
import app.manifest.Record;
import app.manifest.RecordBuilder;
import app.util.AppBrainUtils;
import imagecache.BackgroundExecutor;
import imagecache.InstallerLookup;
import imagecache.PlatformCompat;
import imagecache.PlayStoreVersion;
import imagecache.PrefsEditor;
import imagecache.PrefsManager;
import imagecache.PrefsStore;
import imagecache.ScaledTextView;
import imagecache.ValueSource;
import provider.ObjectProvider;

import java.security.SecureRandom;
import java.util.concurrent.Executors;

/**
 * Builds the button layouts of the ad views. Depending on its kind it also serves
 * as a value source, an executor provider or an event reporter.
 */
public class AdViewFactory implements LayoutFactory, ValueSource, ObjectProvider {

	public static AdViewFactory						instance;

	/**
	 * The no-argument constructor sets 1, which takes the default branch of createLayout,
	 * getInstanceId and reportEvent.
	 */
	public int kind;

	public AdViewFactory()
	{
		this.kind = 1;
	}

	public AdViewFactory(int kind)
	{
		this.kind = kind;
	}

	@Override
	public final RelativeLayout createLayout(Context context, ButtonItem ad) {
		int height = ad.height;
		ColorTheme theme = ad.colors;

		final String titleString = ad.title;

		switch (kind)
		{
		case 10: { // horizontal banner with a play icon

			// Every dp size in this branch is converted through this Density, obtained for the 320
			// by 50 arguments.
			final Density density = ad.densityFor(320, 50);
			final int iconRightPadding = density.dpToPxInt(4);
			final int iconMargin = density.dpToPxInt(10);
			final int halfHeight = height / 2;
			final int iconSize = density.dpToPxInt(16);
			// Example: with height 50 and iconSize 16, iconWidth is 16 * 2 + 25 = 57.
			final int iconWidth = iconSize * 2 + halfHeight;

			//Title
			TextView titleView = new ScaledTextView(context);
			titleView.setMaxLines(2);
			titleView.setText(titleString);
			// TextView.setTextSize(float) takes sp, and density.density is multiplied in on top of
			// that.
			titleView.setTextSize(13 * density.density);
			titleView.setTextColor(theme.textColor);
			titleView.setTypeface(Typeface.SERIF);
			titleView.setGravity(Gravity.CENTER_VERTICAL);

			LinearLayout.LayoutParams titleViewParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
			// Title weight 2 and button weight 1 over zero base widths give the title two thirds
			// of the row width left after margins.
			titleViewParams.weight = 2;
			// keep the text clear of the play icon
			final int iconClearance = titleViewParams.leftMargin = iconMargin + iconSize;
			titleViewParams.rightMargin = iconRightPadding;

			final ScaledTextView buttonView = new ScaledTextView(context);
			final TextView innerButtonView = new TextView(context); 
			// Both views get identical styling so the outer and inner views passed to
			// wrapClickable look the same.
			styleShadowedView(buttonView, ad, density, iconRightPadding);
			styleShadowedView(innerButtonView, ad, density, iconRightPadding);
			
			LinearLayout.LayoutParams buttonViewParams =  new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
			buttonViewParams.weight = 1;
			buttonViewParams.gravity = Gravity.CENTER_VERTICAL;
			// The same clearance as the title's left margin keeps the row inset equally on both
			// sides.
			buttonViewParams.rightMargin = iconClearance;

			final PlayIconDrawable playIcon = new PlayIconDrawable(ad, iconSize, iconMargin, iconWidth, halfHeight);
			
			// LayerDrawable draws in array order, so the play icon sits above the gradient.
			final LayerDrawable layer = new LayerDrawable(new Drawable[] {
					new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { theme.topColor, theme.bottomColor }),
					playIcon
			});

			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.HORIZONTAL);
			// make sure the compatibility helper is set up
			PlatformCompat.get();
			layout.setBackground(layer);
			layout.setPadding(0, iconRightPadding, 0, iconRightPadding);
			layout.addView(titleView, titleViewParams);
			layout.addView(buttonView, buttonViewParams);

			return AdLayouts.wrapClickable(layout, buttonView, innerButtonView);
		}
			
		case 11: { // vertical layout
			final Density density = ad.densityFor(100, 200);
			final int sidePadding = density.dpToPxInt(4);

			//Title
			TextView titleView = new ScaledTextView(context);
			titleView.setText(titleString);
			// Ads wider than 90 dp allow 4 title lines, and narrower ones get a fifth line for
			// wrapping.
			titleView.setMaxLines(ad.width > com.google.android.gms.internal.play_billing.DisplayDensity.dpToPx(90.0F) ? 4 : 5);
			titleView.setTypeface(Typeface.SANS_SERIF);
			titleView.setTextSize(16 * density.density);
			titleView.setTextColor(theme.textColor);
			titleView.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams titleViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			titleViewParams.leftMargin = sidePadding;
			titleViewParams.rightMargin = sidePadding;
			titleViewParams.bottomMargin = density.dpToPxInt(20);

			final ScaledTextView buttonView = new ScaledTextView(context);
			final TextView innerButtonView = new TextView(context);
			styleFlatButton(buttonView, ad, density);
			styleFlatButton(innerButtonView, ad, density);
			// Only the inner view is capped at 3 lines; this branch sets no line limit on the
			// outer button view.
			innerButtonView.setMaxLines(3);
			LinearLayout.LayoutParams buttonViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			buttonViewParams.gravity = Gravity.CENTER;
			buttonViewParams.leftMargin = sidePadding;
			buttonViewParams.rightMargin = sidePadding;

			final int width = ad.width;
			final int decorSize = density.dpToPxInt(40);
			// The decor drawable is positioned from the horizontal centre; for width 200 px,
			// centerX is 100.
			final int centerX = width / 2;
			final int decorOffset = -density.dpToPxInt(7);
			final int decorHeight = density.dpToPxInt(40);
			final int decorInset = density.dpToPxInt(33);
			final DecorDrawable decor = new DecorDrawable(theme, decorSize, decorHeight, centerX, decorOffset, width, decorInset);

			// The decor is drawn over the gradient, in array order.
			final LayerDrawable layer = new LayerDrawable(new Drawable[] {
					new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { theme.topColor, theme.bottomColor }),
					decor
			});

			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setGravity(Gravity.CENTER);
			PlatformCompat.get();
			layout.setBackground(layer);
			layout.addView(titleView, titleViewParams);
			layout.addView(buttonView, buttonViewParams);

			return AdLayouts.wrapClickable(layout, buttonView, innerButtonView);
		}

		default: {
			final Density defaultDensity = ad.densityFor(320, 50);
			final int defaultPadding = defaultDensity.dpToPxInt(2);
			final int defaultTextCap = defaultDensity.dpToPxInt(4);
			// Centres an 80 dp block: for height 200 px with 80 dp converting to 160 px, the bias
			// is 20, and the padding below never drops under the 4 dp value even when the bias
			// goes negative.
			final int defaultVerticalBias = (height - defaultDensity.dpToPxInt(80)) / 2;
			final int defaultTopPadding = Math.max(defaultTextCap, defaultVerticalBias);

			// title textView
			final TextView defaultTitleView = new ScaledTextView(context);
			defaultTitleView.setMaxLines(1);
			defaultTitleView.setText(titleString);
			defaultTitleView.setTextSize(13 * defaultDensity.density);
			defaultTitleView.setTextColor(theme.textColor);
			defaultTitleView.setGravity(Gravity.CENTER_HORIZONTAL);
			LinearLayout.LayoutParams defaultTitleViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			defaultTitleViewParams.bottomMargin = defaultPadding;

			// price TextView  
			final ScaledTextView defaultButtonView = new ScaledTextView(context);
			final TextView defaultInnerButtonView = new TextView(context); 
			styleTextButton(defaultButtonView, ad, defaultDensity);
			styleTextButton(defaultInnerButtonView, ad, defaultDensity);
			// Zero height with weight 1 lets the button take the vertical space left after the
			// title.
			LinearLayout.LayoutParams defaultButtonViewParams =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0);
			defaultButtonViewParams.weight = 1;
			defaultButtonViewParams.gravity = Gravity.CENTER_HORIZONTAL;
			
			// a single color gets a slightly darker second color for the gradient
			final BubbleDrawable defaultBubbleLayer = new BubbleDrawable(
					theme.topColor,
					theme.bottomColor == theme.topColor ? theme.topColor & 0xFF000000 | ((int)((theme.topColor & 0x00FF0000) * 0.95)) & 0x00FF0000 | ((int)((theme.topColor & 0x0000FF00) * 0.95)) & 0x0000FF00 | ((int)((theme.topColor & 0x000000FF) * 0.95)) & 0x000000FF : theme.bottomColor,
							ad,
							defaultDensity);
			
			
			final LinearLayout defaultLayout = new LinearLayout(context);
			defaultLayout.setGravity(Gravity.CENTER);
			defaultLayout.setOrientation(LinearLayout.VERTICAL);
			PlatformCompat.get();
			defaultLayout.setBackground(defaultBubbleLayer);
			// The sides use the 4 dp value, and top and bottom use the larger of it and the bias.
			defaultLayout.setPadding(defaultTextCap, defaultTopPadding, defaultTextCap, defaultTopPadding);
			defaultLayout.addView(defaultTitleView, defaultTitleViewParams);
			defaultLayout.addView(defaultButtonView, defaultButtonViewParams);

			return AdLayouts.wrapClickable(defaultLayout, defaultButtonView, defaultInnerButtonView);
		}

		}

	}

	// text button
	public static void 	styleTextButton(TextView view, ButtonItem btnItm,  final Density density) {
		final float density1 = density.density;
		final ColorTheme theme = btnItm.colors;
		final int cornerRadius = density.dpToPxInt(1);	
		final float strokeWidth = density.dpToPx(0.5f);

		// Rounded background from the theme's fill, stroke and shadow colors, with a 1 dp radius
		// and a half dp stroke.
		final RoundedGradientDrawable layerDrawable = AppBrainUtils.createRoundedGradient(theme.fillColor, theme.strokeColor, theme.shadowColor, cornerRadius, strokeWidth);

		PlatformCompat.get();
		view.setBackground(layerDrawable);

		//style button text
		AdLayouts.styleButton(view, btnItm);
		view.setTextSize(12 * density1);
		view.setPadding(density.dpToPxInt(8), density.dpToPxInt(4), density.dpToPxInt(8), density.dpToPxInt(4));
		// Text buttons are at least 96 dp wide, whatever the length of their label.
		view.setMinWidth(density.dpToPxInt(96));
	}

	// Style shadowed button
	public static void styleShadowedView(TextView view, ButtonItem btnItm, Density density,  int spacingPx) {
		final float buttonStrokeWidth = density.dpToPx(0.5f);
		final int buttonShadowWidth = density.dpToPxInt(4);
		// The padding covers both the caller's spacing and the shadow inset: spacing 4 px and
		// shadow 4 px give 8 px on every side.
		final int button_padding = spacingPx + buttonShadowWidth; 

		final ColorTheme theme = btnItm.colors;

		final int cornerRadius = density.dpToPxInt((float)1.4);

		final RoundedGradientDrawable glosyRectImg = AppBrainUtils.createRoundedGradient(theme.fillColor, theme.strokeColor, theme.shadowColor, cornerRadius, buttonStrokeWidth);

		final PaintDrawable shadowImg = new PaintDrawable();
		// An OUTER blur draws only outside the shape's edge, here in half transparent black,
		// giving a shadow around the button.
		shadowImg.getPaint().setMaskFilter(new BlurMaskFilter(buttonShadowWidth, BlurMaskFilter.Blur.OUTER));
		shadowImg.getPaint().setColor(0x80000000);

		// The shadow is the lower layer, so the rounded gradient covers its inner part.
		final LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] { shadowImg, glosyRectImg });

		// Insetting by the shadow width keeps the outward blur inside the view bounds.
		final InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, buttonShadowWidth);
		PlatformCompat.get();
		view.setBackground(insetDrawable);

		AdLayouts.styleButton(view, btnItm);

		view.setTextSize(13 * density.density);
		view.setPadding(button_padding, button_padding, button_padding, button_padding);

		// Shadowed buttons are at least 40 dp tall.
		view.setMinHeight(density.dpToPxInt(40));
	}

	// flat button without stroke
	public static void styleFlatButton(TextView view, ButtonItem btnItm, Density density) {
		final ColorTheme theme = btnItm.colors;
		final int cornerRadius = density.dpToPxInt(2);

		// A stroke width of 0 gives the flat style its borderless look.
		final RoundedGradientDrawable background = AppBrainUtils.createRoundedGradient(theme.fillColor, theme.strokeColor, theme.shadowColor, cornerRadius, 0.0f);

		PlatformCompat.get();
		view.setBackground(background);

		AdLayouts.styleButton(view, btnItm);
		view.setTextSize(13 * density.density);
		final int horizontalPadding = density.dpToPxInt(4);
		final int verticalPadding = density.dpToPxInt(8);
		view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
	}

	@Override
	public final Object get() {
		// Each call creates a new single-thread executor wrapped in ExecutorWrapper, so callers
		// that need to share one must keep the returned object.
		return new ExecutorWrapper(Executors.newSingleThreadExecutor());
	}

	@Override
	public final Object getInstanceId() {
		// Kind 15 returns the stored or newly created instance id; any other kind returns the Play
		// Store version, or -1 when InstallerLookup.find(0L) gives null.
		switch (kind) {
		case 15: {
			String instanceId = PrefsManager.instance.getPrefs().getString("prefixed_instance_id_key", null);
			if (instanceId == null) {
				// Nine random bytes encode to exactly 12 URL-safe Base64 characters, so no padding
				// is dropped, and the id gets the prefix 2:.
				byte[] bytes = new byte[9];
				new SecureRandom().nextBytes(bytes);
				instanceId = "2:" + Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
				// Storing the id is handed to InstanceIdSaveTask on the background executor, and the id is returned
				// without waiting for it.
				BackgroundExecutor.execute(new InstanceIdSaveTask(instanceId, 1));
			}
			return instanceId;
		}
		default:
			return InstallerLookup.find(0L) != null ? PlayStoreVersion.versionOf("com.android.vending")
					: -1;
		}
	}

	/**
	 * Empty callbacks; these methods have no effect in this class.
	 */
	public void onAdLoaded(int marker) {}

	public void onAdClosed(int marker) {}

	public void onAdShown(int marker) {}

	public final void reportEvent(String key)
	{
		// Only kind 0 reports; every other kind returns at once.
		switch (kind){
		case 0:
			if (FeatureGate.instance.isSupported()) {
				// make sure the settings store is initialized
				ConfigStore config = SettingsHolder.settings;
				// A nonzero convoff setting turns reporting off.
				if (ConfigStore.getInt("convoff", 0) == 0) {
					// Keys longer than 20 characters are cut, so a 25 character key keeps its
					// first 20.
					String actualKey = key.length() > 20 ? key.substring(0, 20) : key;
					RecordBuilder record = (RecordBuilder) Record.defaultInstance.r();
					long now = System.currentTimeMillis();
					// ensureMutable comes before each direct write to the builder's instance, and
					// each field is written together with its bit in bits: 4 for the stamp and 2
					// for the count.
					record.ensureMutable();
					Record timed = (Record) record.instance;
					timed.bits |= 4;
					timed.stamp = now;
					record.setName(actualKey);
					record.ensureMutable();
					Record counted = (Record) record.instance;
					counted.bits |= 2;
					counted.count = 1;
					Record built = (Record) record.build();
					PingManager pingManager = PingManager.getInstance();
					// The built record goes to PingManager as a BackgroundTask run on its handler.
					BackgroundTask task = new BackgroundTask(pingManager, built, 10000L, 0);
					pingManager.handler.execute(task);
				}
			}
			return;
		default:
			return;
		}
	}

	/**
	 * Synchronized so that two calls on this instance cannot both pass the check before either one
	 * writes; on acceptance the load time and the current time are saved together.
	 */
	public final synchronized boolean recordOfferTime(FrequencyRule iFrequencyRule, long loadTime) {
		boolean accept = isFrequencyAllowed("last_offer_time", iFrequencyRule);
		if (accept) {
			ConfigStore config = SettingsHolder.settings;
			PrefsStore prefs = PrefsManager.instance.getPrefs();

			PrefsEditor editor = new PrefsEditor(prefs);
			editor.putLong("last_intload_time", loadTime);
			editor.putLong("last_offer_time", System.currentTimeMillis());
			PrefsManager.apply(editor);
		}
		return accept;
	}

	public static FrequencyRule buildFrequencyRule(int frequency, String intervalSetting, String channelSetting) {
		ConfigStore config = SettingsHolder.settings;
		// The interval is read in seconds and defaults to frequency, and the probability defaults
		// to 1.0, so with no settings every offer passes the probability check.
		int interval = ConfigStore.getInt(intervalSetting, frequency);
		double probability = ConfigStore.getDouble(channelSetting, 1.0);
		FrequencyRuleBuilder builder = (FrequencyRuleBuilder) FrequencyRule.DEFAULT_INSTANCE.newBuilder();
		builder.ensureMutable();
		FrequencyRule windowRule = (FrequencyRule) builder.instance;
		windowRule.flags |= 1;
		// Multiplying by 1000L keeps the product in long; an int product would overflow above
		// about 2,147,483 seconds.
		windowRule.windowMillis = interval * 1000L;
		builder.ensureMutable();
		FrequencyRule probabilityRule = (FrequencyRule) builder.instance;
		probabilityRule.flags |= 2;
		probabilityRule.probability = probability;
		return (FrequencyRule) builder.build();
	}

	/**
	 * Returns false unless FeatureGate and AdGate both allow it; after that, a null rule always
	 * passes.
	 */
	public static boolean isFrequencyAllowed(String key, FrequencyRule rule) {
		if (FeatureGate.instance.isSupported() && AdGate.isReady()) {
			if (rule == null){
				return true;
			}
			ConfigStore config = SettingsHolder.settings;
			PrefsStore prefs = PrefsManager.instance.getPrefs();
			// A missing key reads as 0, so the window check passes on first use.
			long lastActivity = prefs.getLong(key, 0L);
			long now = System.currentTimeMillis();
			if (lastActivity > now) {
				// the stored time lies in the future, reset it
				PrefsEditor editor = new PrefsEditor(prefs);
				editor.putLong(key, 0L);
				PrefsManager.apply(editor);
			} else if (lastActivity > now - rule.windowMillis) {
				return false;
			}

			// After the window check, or the reset of a future time, the offer passes with the
			// rule's probability: 1.0 always passes and 0 never does.
			if (Math.random() < rule.probability) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Keeps kind 10, 11, 12, 13, 20 or 21 and maps any other value to 10, so for example 15 passed
	 * here gives a banner factory rather than the instance id kind.
	 */
	public AdViewFactory(int kind, int Tag ) {
		super();
		switch (kind)
		{
		case 20:
			this.kind = 20;
			break;
		case 21:
			this.kind = 21;
			break;
		case 13:
			this.kind = 13;
			break;
		case 10:
			this.kind = 10;
			break;
		case 11:
			this.kind = 11;
			break;
		case 12:
			this.kind = 12;
			break;

		default:
			this.kind = 10;
			break;
		}
	}

}
