/*
 * Static helpers shared across the ad code: background rescheduling through JobScheduler or
 * AlarmManager, pressable and gradient drawables, WebView creation and setup, error and warning
 * reporting to a pluggable logger, and bookkeeping of discarded app alerts. scheduleService picks
 * the scheduler, and scheduleJob retries trySchedule with fallback settings, sending any final
 * failure into reportErrorException. Most helpers reach the shared globalContext through
 * getAppContext, so it must be set before they run. Discarded alert IDs are cached in
 * discardedAlertIds, loaded lazily from preferences and written back by discardAppAlert, which
 * also clears lastAlertHandled.
 */
package app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.appbrain.AppBrainJobService;
import com.appbrain.AppBrainService;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashSet;

import app.api.AdOptions;

import app.ui.AdSettings;
import app.ui.AdViewFactory;
import app.ui.AlertStore;
import app.ui.ConfigStore;
import app.ui.InterstitialOptions;
import app.ui.ScreenHelper;
import app.ui.SettingsHolder;
import app.ui.ShowState;

import imagecache.AndroidUtils;
import imagecache.Logger;
import imagecache.PrefsEditor;
import imagecache.PrefsManager;
import imagecache.PrefsStore;

import app.proto.ProtoParser;
import app.proto.ProtoParserImpl;
import app.proto.ParsedMessage;

import app.manifest.AdSource;
import app.manifest.AppAlert;

import app.store.Store;

import app.pool.ObjectPool;

import app.drawable.RoundedGradientDrawable;

import app.base.BaseListener;

/**
 * Holds only static members here; the context, logger and alert fields below are global mutable
 * state read by the helpers.
 */
public abstract class AppBrainUtils implements BaseListener {
    public static final int NO_FLAGS = 0;
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final ObjectPool pool = new ObjectPool(2);

    public static final Store defaultStore = new Store();
    public static final Store[] storeList = { defaultStore };
    public static Context savedContext;
    /**
     * getAppContext reads this once into a local, so a concurrent writer can't turn a value that
     * was checked as non-null into null before it is returned.
     */
    public static volatile Context globalContext;
    /**
     * Optional sink for reportWarningException and reportErrorException; while it is null, reports
     * are dropped silently.
     */
    public static Logger logger;

    /**
     * Answers whether app tracing is on. Trace.isEnabled is tried first while no reflected method
     * is cached; if that method or class is absent on the running platform, it falls back to
     * reflecting TRACE_TAG_APP and isTagEnabled, caching both in the static fields below so later
     * calls skip the lookup.
     */
    public static boolean isTracingEnabled() {
        try {
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError ignore) {
            // Fall back to reflection below
        } catch (NoClassDefFoundError ignore) {
            // Fall back to reflection below
        }
        boolean ret = false;
        try {
            if (isTagEnabledMethod == null) {
                Field traceTagAppField = Trace.class.getField("TRACE_TAG_APP");
                traceTagValue = traceTagAppField.getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }
            // An exception thrown inside isTagEnabled arrives wrapped in InvocationTargetException
            // and is unwrapped and rethrown, while lookup failures are only logged and leave the
            // result false.
            ret = (Boolean) isTagEnabledMethod.invoke(null, traceTagValue);
        } catch (Exception e) {
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException(cause);
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
        }
        return ret;
    }

    /**
     * Null until the reflective fallback has run once; once it is set, later calls skip
     * Trace.isEnabled and go straight to reflection.
     */
    public static Method isTagEnabledMethod;
    public static long traceTagValue;

    /**
     * Fails fast with IllegalStateException while globalContext is unset, so schedulers and other
     * callers never receive a null context.
     */
    public static Context getAppContext() {
        Context context = globalContext;
        if (context == null) {
            throw new IllegalStateException("AppContext.get() called before init()");
        }
        return context;
    }

    /**
     * Stacks a PaintDrawable of the given color on top of shape, using a clone of its Shape so the
     * overlay has the same outline without sharing the Shape object; a Shape that can't be cloned
     * becomes an IllegalArgumentException.
     */
    public static LayerDrawable createLayeredShape(ShapeDrawable shape, int color) {
        ShapeDrawable colorOverlay = new PaintDrawable(color);
        try {
            colorOverlay.setShape(shape.getShape().clone());
        } catch (CloneNotSupportedException e) {
            throw new IllegalArgumentException("ShapeDrawable's Shape should implement clone()");
        }
        return new LayerDrawable(new Drawable[]{shape, colorOverlay});
    }

    /**
     * Return a stateful drawable that shows the normal drawable by default, with a translucent
     * color overlay when pressed, focused or selected.
     */
    public static StateListDrawable createPressableStateDrawable(ShapeDrawable drawable) {
        // Colors are ARGB with alpha in the top byte, so both overlays are partly see-through:
        // dark when pressed, light when focused or selected.
        int pressedAlpha = 0x44000000;
        LayerDrawable pressed = createLayeredShape(drawable, pressedAlpha);
        LayerDrawable focused = createLayeredShape(drawable, 0x44FFFFFF);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, pressed);
        states.addState(new int[]{android.R.attr.state_focused}, focused);
        states.addState(new int[]{android.R.attr.state_selected}, focused);
        // StateListDrawable uses the first state set that matches, so this empty set, which
        // matches anything, must be added last.
        states.addState(new int[]{}, drawable); // Default state.
        return states;
    }

    /**
     * Returns null when the WebView can't be built; a Resources.NotFoundException gets one retry
     * with the application context.
     */
    public static WebView createWebView(Context context) {
        try {
            return new WebView(context);
        } catch (IllegalArgumentException ignored) {
            // Return null, caller has to handle it.
            return null;
        } catch (Resources.NotFoundException ignored) {
            try {
                // Try again with application context.
                return new WebView(context.getApplicationContext());
            } catch (Throwable e) {
                // Return null, this is checked by caller.
                return null;
            }
        }
    }

    /**
     * Schedules one run of the job service and returns the failure instead of throwing, so
     * scheduleJob can retry with other settings; null means success.
     */
    public static Exception trySchedule(JobScheduler scheduler, long interval, boolean persisted) {
        Context context = getAppContext();
        try {
            Integer jobIdObj = (Integer) AdSettings.getInstance().jobId;
            // A null or zero configured job ID falls back to a fixed default ID.
            int jobId = jobIdObj == null || jobIdObj == 0 ? 1205629301 : jobIdObj;
            JobInfo.Builder builder = new JobInfo.Builder(jobId, new ComponentName(context, AppBrainJobService.class));
            builder.setPersisted(persisted);
            // With an interval of 60000 ms the deadline is 60000 * 1.1 + 1000 = 67000 ms, so the
            // job may run any time between 60 and 67 seconds.
            builder.setMinimumLatency(interval);
            // Set a deadline slightly after the minimum latency.
            builder.setOverrideDeadline((long) (interval * 1.1 + 1000));
            int resultCode = scheduler.schedule(builder.build());
            if (resultCode != JobScheduler.RESULT_SUCCESS) {
                // A non-success result code becomes an exception so it leaves through the same
                // return path as thrown errors.
                throw new IllegalStateException("JobScheduler failed: " + resultCode);
            }
            return null; // No exception, result code is success.
        } catch (Exception e) {
            return e;
        }
    }

    /**
     * Replaces any pending job of the job service with one due after interval ms; a negative
     * interval only cancels. A failure is retried without persistence, then with the interval
     * clamped, and only the last failure is reported.
     */
    public static void scheduleJob(long interval) {
        Context context = getAppContext();
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Cancel pending jobs of this service.
        for (JobInfo jobInfo : jobScheduler.getAllPendingJobs()) {
            // Only jobs of this service are cancelled, so other jobs the app scheduled stay
            // pending.
            if (TextUtils.equals(jobInfo.getService().getClassName(), AppBrainJobService.class.getName())) {
                jobScheduler.cancel(jobInfo.getId());
            }
        }

        if (interval < 0) {
            // Disable scheduling
            return;
        }

        // Does app have the permission for receiving boot complete?
        boolean persisted = AndroidUtils.getPackageManager().checkPermission(Manifest.permission.RECEIVE_BOOT_COMPLETED,
                context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        Exception exception = trySchedule(jobScheduler, interval, persisted);
        if (exception == null) {
            return;
        }
        // Persisting needs the boot permission; if scheduling failed with persistence on, the same
        // interval is tried once more as a non-persisted job.
        if (persisted) {
            // Retry without persisting
            exception = trySchedule(jobScheduler, interval, false);
            if (exception == null) {
                return;
            }
        }
        // One week in ms: 1000 * 60 * 60 * 24 * 7 = 604800000, which still fits in an int before
        // widening to long.
        final long maxInterval = 1000 * 60 * 60 * 24 * 7;
        // Delay interval is zero or too long, set something else.
        if (interval == 0 || interval > maxInterval) {
            // Zero becomes 1 ms and anything above a week becomes exactly a week; for example a
            // 10-day interval is retried as 604800000 ms and, on success, reported as changed.
            if (interval == 0) {
                interval = 1;
            } else {
                interval = maxInterval;
            }
            exception = trySchedule(jobScheduler, interval, persisted);
            if (exception == null) {
                reportErrorMessage("Scheduling job succeeded, but interval had to be changed to " + interval);
                return;
            }
            if (persisted) {
                // Also here, retry without persisting
                exception = trySchedule(jobScheduler, interval, false);
                if (exception == null) {
                    reportErrorMessage("Scheduling job succeeded, but interval had to be changed to " + interval);
                    return;
                }
            }
        }
        // Reached when every attempt failed, including when the interval was already in range and
        // so was not clamped; the last exception is reported.
        reportErrorException("scheduleJob", exception);
    }

    /**
     * Alarm path: cancel only removes an alarm whose PendingIntent matches, so the same request
     * code, target and flags are used each time; a negative interval only cancels.
     */
    public static void scheduleAlarm(long interval) {
        Context context = getAppContext();
        PendingIntent ttlServiceIntent = PendingIntent.getService(
                context, 0, new Intent(context, AppBrainService.class),
                PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(ttlServiceIntent);
        if (interval >= 0) {
            // ELAPSED_REALTIME
            alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + interval, ttlServiceIntent);
        }
    }

    public static void scheduleService(long interval) {
        // JobScheduler is used only from API 24 on; older devices, or a forcealm setting equal to
        // 1, use AlarmManager instead.
        boolean useAlarmManager = (Build.VERSION.SDK_INT < 24 || SettingsHolder.settings.getInt("forcealm", 0) == 1);
        if (useAlarmManager) {
            scheduleAlarm(interval);
        } else {
            scheduleJob(interval);
        }
    }

    /**
     * Joins the throwable and its causes outermost first, for example
     * "java.lang.IllegalStateException: a < java.io.IOException: b".
     */
    public static String describeThrowable(final Throwable throwable) {
        Throwable ex = throwable;
        StringBuilder sb = new StringBuilder(ex.toString());
        while (ex.getCause() != null) {
            ex = ex.getCause();
            sb.append(" < ").append(ex.toString());
        }
        return sb.toString();
    }

    /**
     * Returns null for blank input or when decoding or parsing fails, reporting failures only as
     * warnings; base64Proto must not be null. The parser must be a ProtoParserImpl, since any
     * other type ends in a ClassCastException that is caught and reported.
     */
    public static ParsedMessage parseProto(ProtoParser protoParser, String base64Proto) {
        ParsedMessage message = null;
        if (!base64Proto.trim().isEmpty()) {
            try {
                byte[] bytes = Base64.decode(base64Proto, Base64.NO_WRAP);
                message = ((ProtoParserImpl) protoParser).parse(bytes);
            } catch (Exception e) {
                reportWarningMessage("Couldn't decode proto in preflist " + e.getMessage());
            }
        }
        return message;
    }

    /**
     * Builds a vertical gradient from startColor at the top to endColor at the bottom, with a
     * stroke and rounded corners.
     */
    public static RoundedGradientDrawable createRoundedGradient(int startColor, int endColor, int strokeColor, int strokeWidth, float roundedRadius) {
        int[] colors = { startColor, endColor };
        RoundedGradientDrawable drawable = new RoundedGradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, colors
        );
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadius(roundedRadius);
        return drawable;
    }

    /**
     * Logs only when the tag's level is enabled, so disabled output costs just the isLoggable
     * check.
     */
    public static void logVerbose(String msg) {
        if (Log.isLoggable("InstallReferrerClient", Log.VERBOSE)) {
            Log.v("InstallReferrerClient", msg);
        }
    }

    /**
     * Same check as logVerbose, at warning level.
     */
    public static void logWarn(String msg) {
        if (Log.isLoggable("InstallReferrerClient", Log.WARN)) {
            Log.w("InstallReferrerClient", msg);
        }
    }

    /**
     * The logged text is msg followed by the cause chain, or the chain alone when msg is empty,
     * and goes to the logger at level 3; any throwable from the logger is swallowed.
     */
    public static void reportWarningException(String msg, Throwable exception) {
        String logMsg;
        if (!TextUtils.isEmpty(msg)) {
            logMsg = msg + " " + describeThrowable(exception);
            //noinspection ThrowableInstanceNeverThrown
            new IllegalStateException(logMsg);
        } else {
            logMsg = describeThrowable(exception);
        }
        // Copied to a local so that a concurrent reset of logger can't lead to a call on null
        // after the check.
        Logger currentLogger = logger;
        if (currentLogger != null) {
            try {
                currentLogger.log(3, logMsg);
            } catch (Throwable ignore) {
                // This is only for logging, so even if logging crashes, we can ignore this.
            }
        }
    }

    /**
     * Same as reportWarningException except that it logs at level 2.
     */
    public static void reportErrorException(String msg, Throwable exception) {
        String logMsg;
        if (!TextUtils.isEmpty(msg)) {
            logMsg = msg + " " + describeThrowable(exception);
            //noinspection ThrowableInstanceNeverThrown
            new IllegalStateException(logMsg);
        } else {
            logMsg = describeThrowable(exception);
        }
        Logger currentLogger = logger;
        if (currentLogger != null) {
            try {
                currentLogger.log(2, logMsg);
            } catch (Throwable ignore) {
                // This is only for logging, so even if logging crashes, we can ignore this.
            }
        }
    }

    /**
     * Turns JavaScript on while turning off file and content access and any access from file URLs.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void configureWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Explicitly disable file and content access
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * Wraps msg in an IllegalStateException with an empty prefix, so plain messages go through the
     * same path as real exceptions.
     */
    public static void reportErrorMessage(final String msg) {
        reportErrorException("", new IllegalStateException(msg));
    }

    ///////////////////////////////////////////////////////////////////////////////
    // Checks
    ///////////////////////////////////////////////////////////////////////////////
    /**
     * Reports a warning to the installed logger, if any.
     */
    public static void reportWarningMessage(final String msg) {
        reportWarningException("", new IllegalStateException(msg));
    }

    /**
     * Reports msg as an error when condition is false.
     */
    public static void checkOrReport(String msg, boolean condition) {
        if (!condition) {
            reportErrorMessage(msg);
        }
    }

    /**
     * Reports msg as a warning when condition is false.
     */
    public static void checkOrWarn(String msg, boolean condition) {
        if (!condition) {
            reportWarningMessage(msg);
        }
    }

    public static Boolean tracingFlag;

    /**
     * Fills discardedAlertIds once from the comma-separated preference; later calls do nothing.
     * Entries that aren't integers are skipped. LinkedHashSet keeps insertion order, which
     * discardAppAlert relies on to drop the oldest IDs.
     */
    public static void loadDiscardedIds() {
        if (discardedAlertIds == null) {
            discardedAlertIds = new LinkedHashSet<Integer>();
            // Reading the holder initializes it
            ConfigStore settings = SettingsHolder.settings;
            String[] discardedIds = PrefsManager.instance.getPrefs().getString("discarded_app_alert_ids", "").split(",");
            for (String id : discardedIds) {
                try {
                    discardedAlertIds.add(Integer.parseInt(id));
                } catch (NumberFormatException e) {
                    // Ignore
                }
            }
        }
    }

    /**
     * Marks an alert as handled. Unless it is already discarded, its ID is stored when bit 0x100
     * of bits is clear, or when that bit is set and both outcome and flag are true; the discard
     * time is saved either way.
     */
    public static void discardAppAlert(AppAlert appAlertOptions, boolean outcome) {
        loadDiscardedIds();
        if (!discardedAlertIds.contains(appAlertOptions.id)) {
            // Reading the holder initializes it
            ConfigStore settings = SettingsHolder.settings;
            PrefsStore prefs = PrefsManager.instance.getPrefs();
            PrefsEditor editor = new PrefsEditor(prefs);
            // Is configured to discard the alert or is given a positive outcome?
            boolean shouldRemove = (appAlertOptions.bits & 0x100) != 0;
            if (!shouldRemove || (outcome && appAlertOptions.flag)) {
                // Add ID to list of discarded IDs
                int id = appAlertOptions.id;
                loadDiscardedIds();
                discardedAlertIds.add(id);
                StringBuilder idsString = new StringBuilder();
                // Only the newest 100 IDs are written: with 105 IDs, cutOff is 5 and positions 0
                // to 4 are left out of the saved string, though they stay in the in-memory set.
                int cutOff = discardedAlertIds.size() - 100;
                int i = 0;
                for (Integer discardedId : discardedAlertIds) {
                    if (i >= cutOff) {
                        if (idsString.length() > 0) {
                            idsString.append(',');
                        }
                        idsString.append(discardedId);
                    }
                    ++i;
                }
                editor.putString("discarded_app_alert_ids", idsString.toString());
            }
            // Runs even when the ID isn't added, so every alert not already discarded updates the
            // last discard time.
            editor.putLong("last_app_alert_discard", System.currentTimeMillis());
            PrefsManager.commit(editor);
        }

        // Forget the alert if it is the one currently held
        AppAlert lastAlert = lastAlertHandled;
        // Cleared even when the alert had already been discarded earlier.
        if (lastAlert != null && lastAlert.id == appAlertOptions.id) {
            lastAlertHandled = null;
        }
    }

    public static LinkedHashSet<Integer> discardedAlertIds;
    public static AlertStore alertStore;
    public static AppAlert lastAlertHandled;

    public static void handleAppAlertAction(final Activity activity, String url, final int store) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        AdViewFactory factory;
        // Creates the shared AdViewFactory lazily under its class lock, so concurrent callers end
        // up with one instance.
        synchronized (AdViewFactory.class) {
            if (AdViewFactory.instance == null) {
                AdViewFactory.instance = new AdViewFactory(0);
            }
            factory = AdViewFactory.instance;
        }
        factory.reportEvent("app_alert_action");
        if (url.startsWith("offerwall://")) {
            AdOptions options = new AdOptions();
            options.setScreenType(androidx.fragment.app.IntEnums.screenType(store));
            InterstitialOptions intOpt = new InterstitialOptions(options);
            ScreenHelper.show(activity, new ShowState(intOpt, AdSource.APP_ALERT));
            return;
        }
        // With no activity, globalContext is used and the started intents get
        // FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a
        // non-activity context.
        Context context = activity != null ? activity : AppBrainUtils.globalContext;
        if (url.startsWith("activity://")) {
            Class<?> activityClass;
            try {
                activityClass = Class.forName(url.substring(11));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                return;
            }
            Intent intent = new Intent(context, activityClass);
            if (activity == null) {
                // Without an activity, start the activity with FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            (activity == null ? AppBrainUtils.globalContext : activity).startActivity(intent);
        } else {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                if (activity == null) {
                    // Without an activity, start the activity with FLAG_ACTIVITY_NEW_TASK.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                (activity == null ? AppBrainUtils.globalContext : activity).
                        startActivity(i);
            } catch (ActivityNotFoundException ignored) {
                // Shown only when no app can handle the URL; other failures from startActivity
                // propagate.
                Toast.makeText(context, "Couldn't open URL", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Binary search over the first size elements. Returns the index of value, or the bitwise
     * complement of its insertion point if it isn't found.
     */
    public static int indexOfOrInsertionPoint(int[] array, int size, int value) {
        // The first size slots must be sorted ascending. Example: array {2,5,9}, size 3, value 7:
        // mid 1 (5 < 7) sets lo to 2, mid 2 (9 > 7) sets hi to 1, the loop ends and ~2 = -3 is
        // returned; applying ~ again gives insertion point 2. Size 0 returns ~0 = -1.
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint correct even if lo + hi overflows int.
            final int mid = (lo + hi) >>> 1;
            final int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                // Key found.
                return mid;
            }
        }
        return ~lo;
    }

    /**
     * Builds a long from the first 8 digest bytes in little-endian order, so byte 0 becomes the
     * lowest 8 bits; the string is encoded with the platform default charset.
     */
    public static long hashStringToLong(String string) {
        byte[] digestBytes = md5Digest(string.getBytes());
        // Use first 8 bytes as long
        long result = 0;
        for (int i = 0; i < 8; i++) {
            // Masking with 0xFFL stops sign extension, so a byte of -1 contributes 0xFF rather
            // than all ones.
            result = result | ((digestBytes[i] & 0xFFL) << (i * 8));
        }
        return result;

    }

    /**
     * Returns the 16-byte MD5 digest, or 8 bytes from the fallback hash when MD5 is unavailable;
     * either length is enough for hashStringToLong.
     */
    public static byte[] md5Digest(byte[] bytes) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return digest.digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            // This should normally not happen; fall back to a simple hash.
            long result = 0;
            for (byte aByte : bytes) {
                // Arithmetic wraps on overflow, so every input byte is mixed into the 64-bit
                // result.
                result = result * 7265812761L + 41 * (aByte);
            }
            // 8 bytes, little endian.
            byte[] newArray = new byte[8];
            int i = 0;
            while (i < 8) {
                newArray[i] = (byte) (result & 0xFF);
                // A signed shift is enough here because only the low byte is kept in each of the 8
                // rounds.
                result = result >> 0x8;
                ++i;
            }
            return newArray;
        }
    }
}
