package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.tasks.LabelExpander;
import imagecache.ScaledTextView;

/**
 * Click on the body of a house-ad banner: it acts as a click on the banner's button.
 */
public final class ButtonClickForwarder implements View.OnClickListener {
    public final TextView inner;
    public final ScaledTextView button;
    public final RelativeLayout root;
    public final LabelExpander action;

    public ButtonClickForwarder(TextView inner, ScaledTextView button, RelativeLayout root, LabelExpander action) {
        this.inner = inner;
        this.button = button;
        this.root = root;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        this.button.performClick();
    }
}
