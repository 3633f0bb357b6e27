/*
 * Builds the interstitial's view: a black frame with a gradient layer over it, a centred white
 * action text and a round close button in the top-right corner. Listeners with tags 0 and 1 send
 * the two taps back to this popup. An ArrowPositioner is registered as a global layout listener
 * with the action text. handleAction relies on the options that createView stored.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.internal.play_billing.DisplayDensity;

import app.manifest.AdSource;
import imagecache.LocaleInfo;

/**
 * Screen "interstitial": an action button with a glow behind it and a close button. The action
 * opens the offerwall.
 */
public final class Popup extends DialogContent {
    public LayerDrawable backgroundLayers;
    public View contentView;
    public InterstitialOptions options;

    public Popup(ScreenHost host) {
        super(host);
    }

    @Override
    public View createView(Bundle args, Bundle savedInstanceState) {
        // createView must run before handleAction, which reads these options; a missing "intlop"
        // leaves them null.
        this.options = (InterstitialOptions) args.getSerializable("intlop");
        ShapeDrawable glow = new ShapeDrawable(new RectShape());
        glow.setShaderFactory(new GradientShaderFactory(2, null));
        // At alpha 0 only the black layer shows at first; backgroundLayers keeps a handle on both
        // layers.
        glow.setAlpha(0);
        this.backgroundLayers = new LayerDrawable(new Drawable[]{new ColorDrawable(Color.BLACK), glow});
        FrameLayout content = new FrameLayout(this.themedContext);
        content.setBackground(this.backgroundLayers);
        TextView action = new TextView(this.themedContext);
        action.setText(LocalizedStrings.get(LocaleInfo.current().language, 23));
        action.setTextColor(Color.WHITE);
        action.setOnClickListener(new ActionClickListener(this, 0));
        // -2 is WRAP_CONTENT, so the text keeps its natural size and sits in the middle of the
        // frame.
        content.addView(action, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        Paint crossPaint = new Paint();
        crossPaint.setColor(Color.BLACK);
        crossPaint.setStrokeWidth(DisplayDensity.dpToPx(2.0f));
        CrossOvalDrawable cross = new CrossOvalDrawable(new OvalShape(), crossPaint);
        cross.getPaint().setColor(Color.WHITE);
        View close = new View(this.themedContext);
        close.setBackground(cross);
        close.setOnClickListener(new ActionClickListener(this, 1));
        // A 28 dp square converted to pixels for the current density, used for both width and
        // height.
        int size = DisplayDensity.dpToPx(28.0f);
        content.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ArrowPositioner(this, action));
        this.contentView = content;
        return content;
    }

    @Override
    public String getTrackingName() {
        return "interstitial";
    }

    public static void handleAction(Popup popup) {
        // ShowState keeps its defaults here (requestCode -1, consumed false), so ScreenHelper.show
        // adds no "bt" and puts "bo" as false; the popup closes only after the offerwall has been
        // posted.
        ScreenHelper.show(popup.getActivity(), new ShowState(popup.options, AdSource.DIRECT));
        popup.close();
    }
}
