package imagecache;

import android.content.Context;
import android.widget.TextView;

/**
 * The text view of the ad layouts.
 */
public class ScaledTextView extends TextView {
    public ScaledTextView(Context context) {
        super(context);
    }
}
