/*
 * Settings sub-screen built over either the display settings or the UDP settings; the constructor
 * used decides the layout and what config holds. Both constructors set a breadcrumb title whose
 * leading "settings" part is a link, and post UiTask(this, 1) to the UI thread. They then inflate
 * their content layout and bind each input to a binder that reads and writes config. Text fields
 * are filled from their binder and the value is written back once. Only after that is a
 * TextWatcherAdapter attached, so filling the field is not treated as an edit.
 */
package app.ui2;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.callelin.udpdisplay.R;

import app.startup.UdpSettings;
import app.startup.DisplaySettings;
import app.ui.AppbaseUtils;
import app.activity.BaseActivity;
import app.ui.base.ActionClickListener;
import app.ui.base.DetailScreen;
import app.ui.base.DisabledHint;
import app.ui.base.LinkSpan;
import app.views.ActivityHost;
import app.ui.text.TextWatcherAdapter;
import app.util.UdpPortBinder;
import app.util.UiTask;
import billing.PurchaseChecker;

@SuppressWarnings("ucd")
public final class SettingsScreen extends DetailScreen {

    public static final int DEFAULT_TAG = 0;


    /**
     * Declared as Object; SettingBinder casts it to DisplaySettings, so binders of that type
     * belong only to the display-settings constructor.
     */
    public final Object config;


    public SettingsScreen(DisplaySettings displaySettings) {
        this.config = displaySettings;

        setTitleIcon(R.drawable.ic_settings_1);

        String t1 = ActivityHost.getString(R.string.title_settings);
        // The link covers [0, offset1), only the first title part; for a 8-character first part it
        // spans characters 0 to 7 and leaves " -> " plus the second part unlinked.
        int offset1 = t1.length();
        int resourceId = R.string.title_display_settings;
        String t2 = ActivityHost.getString(resourceId);
        String s = t1 + " -> " + t2;
        SpannableString text = new SpannableString(s);
        UiTask click = new UiTask(this, 1);

        LinkSpan link = new LinkSpan(this, 1);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span outside the link.
        int span = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        text.setSpan(link, 0, offset1, span);
        TextView titleText = findViewById(R.id.appbase_tv_title);
        titleText.setText(text);
        MovementMethod linkMover = LinkMovementMethod.getInstance();
        // Without LinkMovementMethod, taps on the clickable span would not reach it.
        titleText.setMovementMethod(linkMover);

        ActivityHost.runOnUiThread(click);

        int contentLayoutId = R.id.appbase_ll_content;
        ViewGroup container = findViewById(contentLayoutId);
        int layoutResId = R.layout.layout_cv_settings_display;
        BaseActivity activityRef = ActivityHost.getActivity();
        View.inflate(activityRef, layoutResId, container);

        CheckBox cb_start_in_fullscreen = findViewById(R.id.cb_start_in_fullscreen);
        CheckBox cb_display_conn_details = findViewById(R.id.cb_display_connection_details);
        EditText et_no_signal_timeout = findViewById(R.id.et_no_signal_timeout);

        // Without premium, the start-in-fullscreen checkbox is not bound to its setting. It is
        // made unfocusable and greyed with the theme's disabled text colour, and its clicks go to
        // ActionClickListener with a DisabledHint.
        boolean eligible = PurchaseChecker.hasPremiumPurchase();
        if (!eligible) {
            BaseActivity activity = ActivityHost.getActivity();
            DisabledHint hintAction = new DisabledHint(2);

            cb_start_in_fullscreen.setFocusable(false);
            cb_start_in_fullscreen.setFocusableInTouchMode(false);
            int color_text_disabled = AppbaseUtils.getThemeValue(
                    activity, R.attr.appBaseColorTextDisabled);
            cb_start_in_fullscreen.setTextColor(color_text_disabled);
            ActionClickListener clickListener = new ActionClickListener(
                    2, cb_start_in_fullscreen, hintAction);
            cb_start_in_fullscreen.setOnClickListener(clickListener);
        }
        else {
            int i = SettingBinder.START_IN_FULLSCREEN;
            SettingBinder binder = new SettingBinder(this, i);
            AppbaseUtils.bindCheckBox(cb_start_in_fullscreen, binder);
        }

        // The connection-details checkbox is bound whether or not premium is owned.
        SettingBinder binder = new SettingBinder(this, SettingBinder.SHOW_CONNECTION_DETAILS);
        AppbaseUtils.bindCheckBox(cb_display_conn_details, binder);
        SettingBinder timeoutBinder = new SettingBinder(this, SettingBinder.NO_SIGNAL_TIMEOUT);
        // This binder's getValue never returns null: a -1 timeout reads as "" and fills the field
        // empty.
        String defaultVal = timeoutBinder.getValue();
        if (defaultVal != null) {
            et_no_signal_timeout.setText(defaultVal);
        }
        // Writing the value straight back round-trips it: "5000" stores 5000 and "" stores -1
        // again.
        timeoutBinder.setValue(defaultVal);
        // The watcher is attached after setText, because a TextWatcher also fires on setText and
        // would otherwise store the initial text as an edit.
        TextWatcherAdapter adapter = new TextWatcherAdapter(timeoutBinder);
        et_no_signal_timeout.addTextChangedListener(adapter);
    }


    public SettingsScreen(UdpSettings udpSettings) {
        this.config = udpSettings;

        setTitleIcon(R.drawable.ic_settings_1);

        String t1 = ActivityHost.getString(R.string.title_settings);
        int offset1 = t1.length();
        // The UDP title uses a fixed " -> UDP" suffix instead of a string resource.
        String s = t1 + " -> UDP";
        SpannableString text = new SpannableString(s);
        UiTask click = new UiTask(this, 1);

        // The link span here is built with 2, not the 1 used by the display-settings title.
        LinkSpan link = new LinkSpan(this, 2);
        int span = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        text.setSpan(link, 0, offset1, span);
        TextView titleText = findViewById(R.id.appbase_tv_title);
        titleText.setText(text);
        MovementMethod linkMover = LinkMovementMethod.getInstance();
        titleText.setMovementMethod(linkMover);

        ActivityHost.runOnUiThread(click);

        int contentLayoutId = R.id.appbase_ll_content;
        ViewGroup container = findViewById(contentLayoutId);
        int layoutResId = R.layout.layout_cv_settings_udp;
        BaseActivity activityRef = ActivityHost.getActivity();
        View.inflate(activityRef, layoutResId, container);

        EditText udpPortEdit = findViewById(R.id.et_port);

        // UdpPortBinder(18, this) supplies the port text, which is written back once before edits
        // are tracked.
        UdpPortBinder udpPortCtrl = new UdpPortBinder(18, this);
        String defaultVal = udpPortCtrl.getValue();
        if (defaultVal != null) {
            udpPortEdit.setText(defaultVal);
        }
        udpPortCtrl.setValue(defaultVal);
        TextWatcherAdapter adapter = new TextWatcherAdapter(udpPortCtrl);
        udpPortEdit.addTextChangedListener(adapter);
    }

}
