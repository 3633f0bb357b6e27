/*
 * Runnable that does one of three jobs, chosen by which constructor set kind. Kind 2 is the alert
 * entry point: when its flag is set it first schedules a ping if the ping interval has passed. It
 * then decodes the "app_alert" config string into an alert, caches it in
 * AppBrainUtils.lastAlertHandled and filters it. It shows the alert through a TaskDispatcher post,
 * a bottom slider, a notification or an idle handler, chosen by alert.size. The slider path posts
 * a new kind-1 task, which builds the bar in the activity's content frame. Kind 0 is separate: it
 * records the activity in a BannerContent set and may request an interstitial.
 */
package app.ui;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dispatch.TaskDispatcher;
import app.manifest.AppAlert;
import app.util.AppBrainUtils;
import com.appbrain.AppBrainActivity;
import com.appbrain.AppBrainService;
import imagecache.LocaleInfo;
import imagecache.MainThread;
import imagecache.AndroidUtils;
import imagecache.PlatformCompat;
import imagecache.PrefsEditor;
import imagecache.PrefsManager;
import imagecache.PrefsStore;
import protolite.LiteMessage;
import protolite.ProtoParseException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class AppAlertTask implements Runnable {

    /**
     * 0, 1 or 2, set only by the constructors; run() switches on it, and any value other than 0
     * and 1 takes the kind-2 path.
     */
    public final int kind;
    /**
     * Its type depends on kind: BannerContent for 0, AppAlert for 1, AppInitializer for 2; run()
     * casts it without checking, so a mismatch throws ClassCastException.
     */
    public final Object payload;
    /**
     * The meaning depends on kind: for 0, true skips the interstitial; for 1, true slides the bar
     * in; for 2, true runs the ping check first.
     */
    public final boolean animate;
    /**
     * An Activity for kinds 0 and 1, cast directly; kind 2 accepts any Context and resolves its
     * Activity through MainThread.findActivity.
     */
    public final Context context;

    /**
     * Kind 1: attaches a slider for alert to activity; the kind-2 slider branch posts this.
     */
    public AppAlertTask(Activity activity, AppAlert alert, boolean animate) {
        kind = 1;
        this.context = activity;
        this.payload = alert;
        this.animate = animate;
    }

    /**
     * Kind 0: records activity in the set held by startedActivities.
     */
    public AppAlertTask(androidx.fragment.app.BannerContent startedActivities, Activity activity, boolean animate) {
        kind = 0;
        this.payload = startedActivities;
        this.context = activity;
        this.animate = animate;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        AppAlert alert;
        switch (kind) {
            case 0: {
                final androidx.fragment.app.BannerContent coalescer = (androidx.fragment.app.BannerContent) this.payload;
                Activity activityRef = (Activity) this.context;
                ConfigStore settings = SettingsHolder.settings;
                // Milliseconds since the stored timestamp, or 0 when none is stored; e.g. stored
                // 1,000,000 and now 1,600,000 gives 600,000.
                long userinfoInstalledTimestamp = PrefsManager.instance.getPrefs().getLong("usrcmbtr_timestamp", (long) 0);
                long inputStartTs = userinfoInstalledTimestamp != 0 ? System.currentTimeMillis() - userinfoInstalledTimestamp : 0;
                ((Set) coalescer.data).add(activityRef);
                androidx.fragment.app.BannerContent.noop();
                // The interstitial is requested only when animate is false, with a RefreshGate
                // that carries the set and the elapsed time.
                if (!this.animate) {
                    AppbaseUtils.interstitialController.showInterstitial(activityRef, 1, new RefreshGate(coalescer, inputStartTs));
                }
                return;
            }
            case 1: {
                Activity activityRef2 = (Activity) this.context;
                // A finishing activity gets no slider.
                if (!activityRef2.isFinishing()) {
                    boolean animate = this.animate;
                    final AppAlert appalertConfig = (AppAlert) this.payload;
                    Handler sliderHandler = SliderManager.handler;
                    Handler mainThreadHandler = MainThread.handler;
                    View viewRoot = activityRef2.findViewById(android.R.id.content);
                    // The bar is added straight into android.R.id.content, so that view must be a
                    // FrameLayout; any other root means nothing is shown.
                    if (!(viewRoot instanceof FrameLayout)) {
                        return;
                    }
                    FrameLayout rootView = (FrameLayout) viewRoot;
                    int childCount = rootView.getChildCount();
                    boolean alreadyShown;
                    int i2 = 0;
                    // Scans only direct children for the tag this method puts on the bar, so a
                    // second task for the same activity does not stack a second bar.
                    while (true) {
                        if (i2 >= childCount) {
                            alreadyShown = false;
                            break;
                        }
                        Object tag = rootView.getChildAt(i2).getTag();
                        if (tag != null && tag.equals("appbrain.internal.AppAlertSliderManager")) {
                            alreadyShown = true;
                            break;
                        }
                        i2++;
                    }
                    if (alreadyShown) {
                        return;
                    }
                    // Count 0 keeps these values, count 1 swaps in another set, and any other
                    // count sets all three to 0; textColor feeds the bar background, startColor
                    // the text, and endColor both backgrounds.
                    int textColor = -872415232;
                    int endColor = -867941308;
                    int startColor = -1;
                    switch (appalertConfig.count) {
                        case 0:
                            break;
                        case 1:
                            textColor = -855638017;
                            endColor = -860111941;
                            startColor = -16777216;
                            break;
                        default:
                            textColor = 0;
                            endColor = 0;
                            startColor = 0;
                            break;
                    }
                    // 50 dp in pixels: the bar's minimum height and the close button's width.
                    int defaultTextSize = com.google.android.gms.internal.play_billing.DisplayDensity.dpToPx(50.0f);
                    TextView textView = new TextView(activityRef2);
                    textView.setPadding(com.google.android.gms.internal.play_billing.DisplayDensity.dpToPx(16.0f),
                            com.google.android.gms.internal.play_billing.DisplayDensity.dpToPx(4.0f),
                            com.google.android.gms.internal.play_billing.DisplayDensity.dpToPx(16.0f),
                            com.google.android.gms.internal.play_billing.DisplayDensity.dpToPx(4.0f));
                    textView.setText(appalertConfig.title);
                    textView.setTextColor(startColor);
                    TextView closeButton = new TextView(activityRef2);
                    closeButton.setTextSize(1, 28.0f);
                    closeButton.setTextColor(startColor);
                    closeButton.setBackground(SliderManager.createBackground(0, endColor));
                    closeButton.setGravity(Gravity.CENTER);
                    closeButton.setText("\u00d7");
                    // The close button always gets its own listener; the bar gets one only below,
                    // when there is a tagline.
                    closeButton.setOnClickListener(new ClickListener(2, appalertConfig));
                    LinearLayout linearLayout = new LinearLayout(activityRef2);
                    linearLayout.setTag("appbrain.internal.AppAlertSliderManager");
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setBackground(SliderManager.createBackground(textColor, endColor));
                    linearLayout.setBaselineAligned(false);
                    linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                    linearLayout.setMinimumHeight(defaultTextSize);
                    // Width 0 with weight 1 gives the title all the width that the fixed-width
                    // close button leaves.
                    linearLayout.addView(textView, new LinearLayout.LayoutParams(0, -2, 1.0f));
                    linearLayout.addView(closeButton, new LinearLayout.LayoutParams(defaultTextSize, -1));
                    if (appalertConfig.hasTagline()) {
                        linearLayout.setOnClickListener(new ClickHandler(2, appalertConfig, activityRef2));
                    }
                    // Full width and wrap-content height, pinned to the bottom of the content
                    // frame.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                    layoutParams.gravity = Gravity.BOTTOM;
                    rootView.addView(linearLayout, layoutParams);
                    // The list is created on first use and holds weak references, so keeping a bar
                    // here does not stop it from being collected.
                    if (SliderManager.sliders == null) {
                        SliderManager.sliders = new ArrayList();
                    }
                    SliderManager.sliders.add(new WeakReference<>(linearLayout));
                    if (animate) {
                        // Slides from one bar height below its place (relative to itself) up to
                        // its place, over 200 ms.
                        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
                        translateAnimation.setDuration(200);
                        translateAnimation.setAnimationListener(new AnimationEndListener());
                        linearLayout.startAnimation(translateAnimation);
                    }
                    return;
                }
                return;
            }
            default: {
                // Here animate is the shouldCheckUpdates flag from the kind-2 constructor.
                if (this.animate) {
                    ConfigStore settings2 = SettingsHolder.settings;
                    ConfigStore.incrementCounter("init_called2");
                    AppInitializer appHelper = (AppInitializer) this.payload;
                    AppInitializer sdkState = AppInitializer.instance;
                    String key;
                    int defaultValue;
                    // Interval in seconds: 30 in test mode and 86400 otherwise, each replaceable
                    // by config.
                    if (appHelper.isTestMode()) {
                        key = "test_ping_interval";
                        defaultValue = 30;
                    } else {
                        key = "ping_interval";
                        defaultValue = 86400;
                    }
                    int pingInterval = ConfigStore.getInt(key, defaultValue);
                    long currentTimeMillis = System.currentTimeMillis();
                    PrefsManager instance = PrefsManager.instance;
                    long lastPing = instance.getPrefs().getLong("last_check_ping", (long) 0);
                    // A stored ping time later than now is reset to 0 without pinging, so the next
                    // check finds it long past and pings.
                    if (lastPing > currentTimeMillis) {
                        PrefsStore sharedPrefs = instance.getPrefs();
                        PrefsEditor editor = new PrefsEditor(sharedPrefs);
                        editor.putLong("last_check_ping", 0);
                        PrefsManager.commit(editor);
                    } else if (lastPing < currentTimeMillis - (((long) pingInterval) * 1000)) {
                        PingManager pingManager = PingManager.getInstance();
                        DelayedSaveTask delayedSaveTask = new DelayedSaveTask(pingManager);
                        pingManager.handler.execute(delayedSaveTask);
                        PrefsStore sharedPrefs = instance.getPrefs();
                        PrefsEditor editor2 = new PrefsEditor(sharedPrefs);
                        editor2.putLong("last_check_ping", currentTimeMillis);
                        PrefsManager.commit(editor2);
                    }
                }
                // Stops when no activity can be found, when it is an AppBrainActivity, when
                // MainThread reports it blocked, or when the initializer is inactive.
                Activity activity = MainThread.findActivity(this.context);
                if (activity == null || (activity instanceof AppBrainActivity)) {
                    return;
                }
                if (MainThread.isBlocked(activity)) {
                    return;
                }
                AppInitializer appState = AppInitializer.instance;
                if (!appState.isActive()) {
                    return;
                }
                // Config is decoded only while nothing is cached; once an alert is cached, later
                // runs reuse it without reading config again.
                if (AppBrainUtils.lastAlertHandled == null) {
                    ConfigStore settings3 = SettingsHolder.settings;
                    String encoded = ConfigStore.getString("app_alert", (String) null);
                    if (encoded != null) {
                        try {
                            // Bad Base64 or a bad message leaves alert null, and nothing is shown.
                            byte[] decode = Base64.decode(encoded, Base64.DEFAULT);
                            alert = (AppAlert) LiteMessage.parseFrom(AppAlert.DEFAULT_INSTANCE, decode);
                        } catch (ProtoParseException | IllegalArgumentException ignored) {
                            alert = null;
                        }
                        if (alert != null) {
                            AppBrainUtils.loadDiscardedIds();
                            // An alert whose id is already in the discarded set is dropped.
                            if (!AppBrainUtils.discardedAlertIds.contains(Integer.valueOf(alert.id))) {
                                boolean show = true;
                                // With bit 256 set, the alert shows only when more than
                                // alert.limit seconds have passed since the last discard; e.g.
                                // limit 3600 with a discard 7200 s ago passes.
                                if ((alert.bits & 256) == 256) {
                                    ConfigStore store = SettingsHolder.settings;
                                    long lastDiscard = PrefsManager.instance.getPrefs().getLong("last_app_alert_discard", (long) 0);
                                    show = ((int) ((System.currentTimeMillis() - lastDiscard) / 1000)) > alert.limit;
                                }
                                // A rejected alert leaves the cache null, so the next run decodes
                                // and checks it again.
                                if (show) {
                                    AppBrainUtils.lastAlertHandled = alert;
                                }
                            }
                        }
                    }
                }
                // This reads the cache back, whether this run set it or an earlier run did.
                alert = AppBrainUtils.lastAlertHandled;
                if (alert == null) {
                    return;
                }

                // Only show on the app's launcher activity when the alert asks for it.
                if (alert.enabled) {
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.LAUNCHER");
                    intent.setPackage(activity.getPackageName());
                    boolean isLauncher = false;
                    // Matches this activity's class name against each launcher entry of the
                    // package; if none matches, nothing is shown.
                    for (ResolveInfo resolveInfo : AndroidUtils.getPackageManager().queryIntentActivities(intent, 0)) {
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        if (activityInfo != null) {
                            String str = activityInfo.name;
                            if (str != null && str.equals(activity.getClass().getName())) {
                                isLauncher = true;
                            }
                        }
                    }
                    if (!isLauncher) {
                        return;
                    }
                }

                // Maps size to mode: 0 to 1, 1 to 2, 3 to 3 and 4 to 4; 2 and any other size give
                // 0, which the switch then treats as 1.
                int size = alert.size;
                int mode;
                if (size == 0) {
                    mode = 1;
                } else if (size == 1) {
                    mode = 2;
                } else if (size == 3) {
                    mode = 3;
                } else if (size == 4) {
                    mode = 4;
                } else {
                    mode = 0;
                }
                switch (mode == 0 ? 1 : mode) {
                    case 1:
                        // The dialog's provider is the shared store, created on first use.
                        if (AppBrainUtils.alertStore == null) {
                            AppBrainUtils.alertStore = new AlertStore();
                        }
                        MainThread.post(new TaskDispatcher(15, activity, alert));
                        return;
                    case 2: {
                        final AppAlert appalertConfig2 = alert;
                        final Activity activity2 = activity;
                        boolean animateSlider = SliderManager.animate;
                        // Runs this class again as kind 1 on the slider handler, 200 ms later when
                        // SliderManager.animate is set and at once otherwise; the same flag
                        // decides whether the bar slides in.
                        SliderManager.handler.postDelayed(new AppAlertTask(
                            activity2,
                            appalertConfig2,
                            animateSlider
                        ), animateSlider ? 200 : 0);
                        return;
                    }
                    case 3: {
                        PendingIntent pendingIntent = null;
                        // Without a tagline the notification has no PendingIntent, so tapping it
                        // starts nothing.
                        if (alert.hasTagline()) {
                            Intent service = new Intent(activity, AppBrainService.class);
                            service.setAction("appalert");
                            service.putExtra("appbrain.internal.AppAlertNotificationManager.Alert", alert.toByteArray());
                            // Using the alert id as the request code gives each alert its own
                            // PendingIntent. The notification id is also the alert id, so posting
                            // the same alert again replaces it.
                            pendingIntent = PendingIntent.getService(activity, alert.id, service, PendingIntent.FLAG_IMMUTABLE);
                        }
                        // The ticker prefers the summary over the title; the text passed ahead of
                        // the title prefers the summary over the app label.
                        String ticker = !TextUtils.isEmpty(alert.summary) ? alert.summary : alert.title;
                        String str = !TextUtils.isEmpty(alert.summary) ? alert.summary : AndroidUtils.getPackageManager().getApplicationLabel(activity.getApplicationInfo()).toString();
                        String language = LocaleInfo.current().language;
                        // The channel is created with LocalizedStrings texts for the current
                        // language before the notification is built.
                        PlatformCompat.get().createNotificationChannel(activity, LocalizedStrings.get(language, 32), LocalizedStrings.get(language, 33));
                        Notification notification = PlatformCompat.get().buildNotification(activity, str, alert.title, pendingIntent);
                        // buildNotification may return null; then nothing is posted, but the alert
                        // is still discarded below.
                        if (notification != null) {
                            notification.tickerText = ticker;
                            notification.icon = activity.getApplicationInfo().icon;
                            // Assigning FLAG_AUTO_CANCEL replaces any existing flags, so a tap
                            // dismisses the notification; vibration is then cleared from the
                            // defaults.
                            notification.flags = Notification.FLAG_AUTO_CANCEL;
                            notification.defaults = notification.defaults & ~Notification.DEFAULT_VIBRATE;
                            ((NotificationManager) activity.getSystemService("notification")).notify("appbrain.internal.AppAlertNotificationManager", alert.id, notification);
                        }
                        // The alert counts as handled once posting has been tried, whether or not
                        // a notification went out.
                        AppBrainUtils.discardAppAlert(alert, false);
                        return;
                    }
                    case 4: {
                        if (AppBrainUtils.alertStore == null) {
                            AppBrainUtils.alertStore = new AlertStore();
                        }
                        final AppAlert appalertConfig3 = alert;
                        final Activity activity3 = activity;
                        final AlertStore tracker = AppBrainUtils.alertStore;
                        HashMap cache = AlertState.cache;
                        // The work waits until this thread's message queue goes idle;
                        // Looper.myQueue needs this thread to have a Looper.
                        Looper.myQueue().addIdleHandler(new IdleAlertHandler(activity3, appalertConfig3, tracker));
                        return;
                    }
                    default:
                        return;
                }
            }
        }
    }

    public AppAlertTask(AppInitializer helper, boolean shouldCheckUpdates, Context context) {
        this.kind = 2;
        this.payload = helper;
        this.animate = shouldCheckUpdates;
        this.context = context;
    }
}
