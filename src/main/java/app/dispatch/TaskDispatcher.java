/*
 * Runs one of many small deferred jobs, chosen by the int selector given at construction, with the
 * two Object fields as that job's inputs. The jobs include billing fallbacks, a timeout guard for
 * async work, install-referrer retrieval with a persisted retry limit, periodic install tracking
 * and event queuing, alert and overlay dialog display, and steps of a client sign-in and connect
 * handshake. Because run() takes no arguments, the pair of objects and the selector are all the
 * state a job sees. Each branch casts first and second to the types it expects, so the selector
 * and the argument types must match.
 */
package app.dispatch;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.appbrain.AppBrainActivity;
import com.appbrain.AppBrainJobService;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

import app.billing.ApiClient;
import app.manifest.InstallRecord;
import app.manifest.AppAlert;
import app.manifest.TimedRecord;
import app.ui.AdHandler;
import app.ui.AlertDialogFragment;
import app.ui.AppInitializer;
import app.ui.AppEventLogHolder;
import app.ui.OverlayDialogFragment;
import app.ui.ConfigStore;
import app.ui.EventRecorder;
import app.ui.ExpiringEventFlush;
import app.ui.InstallTrackingMap;
import app.ui.InterstitialBuilder;
import app.ui.RedirectContent;
import app.ui.LaunchTask;
import app.ui.ScreenHelper;
import app.ui.PendingAction;
import app.ui.PingManager;
import app.ui.ReferrerCallback;
import app.ui.ReferrerClient;
import app.ui.ReferrerDetails;
import app.ui.SettingsHolder;
import app.ui.TimeQueryBuilder;
import app.util.AppBrainUtils;

import billing.ResponseHandler;

import imagecache.AndroidUtils;
import imagecache.ResultCallback;
import imagecache.Checks;
import imagecache.ImageTask;
import imagecache.ImageUtils;
import imagecache.MainThread;
import imagecache.PrefsEditor;
import imagecache.PrefsStore;
import imagecache.PrefsManager;

import account.AccountAccessor;
import account.AccountAccessorStub;
import account.Constants;
import account.ResolveAccountResponse;
import api.ApiManager;
import api.ClientEntry;
import api.ClientKey;
import api.SignInCoordinator;
import api.Waiter;
import app.interstitial.InterstitialAd;
import events.Event;
import events.Listener;
import events.ListenerHolder;
import logging.Logger;
import proto.MessageBuilder;
import signin.SignInResponse;
import status.StatusResult;

public final class TaskDispatcher implements Runnable {
    /**
     * Payloads whose meaning depends on selector; in most branches first is the input value and
     * second is the object acted on.
     */
    public final Object first;
    public final Object second;
    /**
     * Picks the branch in run(); a value with no case, such as 19, falls through to
     * notifyListener().
     */
    public final int selector;

    /**
     * The callback goes into second and the listener into first, the reverse of the parameter
     * order, so run() sees them swapped relative to how they were passed.
     */
    public TaskDispatcher(Object callback, Object listener, int selector) {
        this.selector = selector;
        this.second = callback;
        this.first = listener;
    }

    /**
     * Here the arguments are stored in the order given, so first and second line up directly with
     * the parameters.
     */
    public TaskDispatcher(int selector, Object first, Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    /**
     * Reads and calls the listener under the holder's lock, so the listener cannot be swapped
     * between the null check and the call. A null listener silently drops the event in first.
     */
    private void notifyListener() {
        synchronized (((ListenerHolder) second).lock) {
            Listener listener = ((ListenerHolder) second).listener;
            if (listener != null) {
                listener.onEvent((Event) first);
            }
        }
    }

    /**
     * Each case casts first and second to the types it expects, so a selector paired with the
     * wrong objects fails with ClassCastException.
     */
    @Override
    public final void run() {
        switch (selector) {
            case 0:
                BillingConnection connection0 = (BillingConnection) first;
                ResponseHandler handler0 = (ResponseHandler) second;
                // Dereferences the connection so that a null one throws here, before anything is
                // logged or reported.
                connection0.getClass();
                // Cases 0, 1 and 3 do not query anything; they log a response entry built from
                // fixed codes and hand the handler the same UNKNOWN result, with an empty list
                // where one is expected.
                BillingResult result0 = BillingResponses.UNKNOWN;
                connection0.logResponse(BillingResults.responseLog(24, 9, result0));
                handler0.onCachedPurchasesLoaded(result0, com.google.android.gms.internal.play_billing.RegularImmutableList.EMPTY);
                break;
            case 1:
                BillingConnection connection1 = (BillingConnection) first;
                ResponseHandler handler1 = (ResponseHandler) second;
                connection1.getClass();
                BillingResult result1 = BillingResponses.UNKNOWN;
                connection1.logResponse(BillingResults.responseLog(24, 7, result1));
                handler1.onPurchasesLoaded(result1, new ArrayList<>());
                break;
            case 2:
                BillingConnection connection2 = (BillingConnection) first;
                BillingResult result2 = (BillingResult) second;
                // Forwards the result with a null second argument; with no listener set, the
                // result is only logged as a warning and is otherwise lost.
                if (connection2.broadcast.listener != null) {
                    connection2.broadcast.listener.onResult(result2, null);
                } else {
                    com.google.android.gms.internal.play_billing.BillingLogger.warn("BillingClient", "No valid listener is set in BroadcastManager");
                }
                break;
            case 3:
                BillingConnection connection3 = (BillingConnection) first;
                ResponseHandler handler3 = (ResponseHandler) second;
                connection3.getClass();
                BillingResult result3 = BillingResponses.UNKNOWN;
                connection3.logResponse(BillingResults.responseLog(24, 3, result3));
                handler3.handleResult(result3);
                break;
            case 4:
                Future future = (Future) first;
                // Acts as a timeout guard. If the future has already finished or been cancelled
                // nothing happens; otherwise it is cancelled with interruption and the optional
                // fallback task in second runs.
                if (!future.isDone() && !future.isCancelled()) {
                    Runnable task4 = (Runnable) second;
                    future.cancel(true);
                    com.google.android.gms.internal.play_billing.BillingLogger.warn("BillingClient", "Async task is taking too long, cancel it!");
                    if (task4 != null) task4.run();
                }
                break;
            case 5:
                AppBrainJobService service5 = (AppBrainJobService) second;
                // Finishing with false asks the system not to reschedule the job, and a service
                // already marked stopped is not told to finish.
                if (!service5.stopped) service5.jobFinished((JobParameters) first, false);
                break;
            case 6:
                AppInitializer init = AppInitializer.instance;
                Context context9 = (Context) first;
                boolean initialized = init.initialized;
                // When the SDK was not initialized automatically, the error is logged,
                // initialization is forced here with the false flag, and the event is reported.
                if (!initialized) {
                    Log.println(Log.ERROR, "AppBrain", "The AppBrain SDK was not automatically initialized. Please integrate the AppBrain SDK as detailed in the documentation.");
                }
                if (!initialized) {
                    init.initialize(context9, false);
                    AppBrainUtils.reportErrorMessage("AppBrain was not initialized yet in ensureInitialized()");
                }
                break;
            case 7:
                ((CountDownLatch) first).countDown();
                break;
            case 8:
                ((InterstitialBuilder) ((InterstitialAd) second).interstitialLoader.get()).attachActivity((Context) first);
                break;
            case 9:
                // resolves each host ahead of use; failures are ignored
                String[] hosts = ((String) first).split(",");
                for (String host : hosts) {
                    try {
                        InetAddress.getByName(host);
                    } catch (Throwable ignored) {

                    }
                }
                break;
            case 10:
                ReferrerClient client10 = (ReferrerClient) second;
                // The attempt counter and any cached referrer are restored from preferences on
                // every run, so in-memory state reflects what earlier runs saved.
                PrefsManager storeConfig = PrefsManager.instance;
                PrefsStore storageBackend10 = storeConfig.getPrefs();
                client10.connectionState = storageBackend10.getInt("install_referrer_attempts", 0);
                String referrer = storageBackend10.getString("install_referrer", null);
                if (referrer != null) {
                    client10.referrerInfo = new ReferrerDetails(referrer, storageBackend10.getInt("referrer_click_timestamp", 0), storageBackend10.getInt("install_begin_timestamp", 0));
                }
                // Captured after the restore, so a referrer loaded from preferences counts as
                // already found and skips the connection attempt.
                ReferrerDetails referrerInfo = client10.referrerInfo;
                // At most five connection attempts are made across runs. For example, a stored
                // count of 4 becomes 5 and one more connection is tried; a later run reads 5 and
                // goes straight to the else branch.
                if (referrerInfo == null && client10.connectionState < 5) {
                    Context context = (Context) first;
                    ((ReferrerClient) second).connectionState++;
                    // The incremented count is written before connecting, so an attempt that fails
                    // or never calls back still counts toward the limit.
                    PrefsStore store = storeConfig.getPrefs();
                    store.getClass();
                    PrefsEditor eventLogEditor = new PrefsEditor(store);
                    eventLogEditor.putInt("install_referrer_attempts", ((ReferrerClient) second).connectionState);
                    PrefsManager.commit(eventLogEditor);
                    try {
                        SystemClock.elapsedRealtime();
                        // A null context throws inside the try, so it ends up in the catch and is
                        // reported as a warning rather than escaping run().
                        if (context == null) {
                            throw new IllegalArgumentException("Please provide a valid Context.");
                        }
                        androidx.activity.result.InstallReferrerClient manager = new androidx.activity.result.InstallReferrerClient(context);
                        manager.startConnection(new ReferrerCallback((ReferrerClient) second, context, manager));
                    } catch (Throwable error) {
                        // A missing referrer library shows up as a class-loading error; that case
                        // sends a ping and logs setup guidance, and any other failure is only
                        // reported as a warning.
                        if ((error instanceof NoClassDefFoundError) || (error instanceof ClassNotFoundException)) {
                            PingManager.getInstance().sendPing(PingManager.createPing(1));
                            Log.println(Log.ERROR, "AppBrain", "Couldn't find referrer API dependency. Please check https://bit.ly/2LjzK2N for the correct AppBrain SDK setup.");
                        } else {
                            AppBrainUtils.reportWarningException("conn installref", error);
                        }
                    }
                } else {
                    ((ReferrerClient) second).connectedLatch.countDown();
                    // Waiters on connectedLatch are released first. Listeners are then called
                    // while holding the list's lock, so none can be added or removed during the
                    // loop; with no referrer after the last attempt they are not called.
                    synchronized (((ReferrerClient) second).listeners) {
                        Iterator iterator10 = ((ArrayList) ((ReferrerClient) second).listeners).iterator();
                        while (referrerInfo != null && iterator10.hasNext()) {
                            ((ResultCallback) iterator10.next()).onResult(((ReferrerClient) second).referrerInfo.referrer);
                        }
                    }
                }
                break;
            case 11:
                ((PendingAction) first).run();
                break;
            case 12:
                String placement12 = (String) first;
                RedirectContent banner = (RedirectContent) second;
                // The banner is prepared and marked shown before the visibility checks, whatever
                // happens next.
                banner.prepare();
                banner.shown = true;
                // When the helper is disabled the view is forced visible, which makes the display
                // check below false, so display() is then skipped.
                if (!ScreenHelper.isEnabled()) {
                    ((RedirectContent) second).view.setVisibility(View.VISIBLE);
                }
                // display() runs only when nothing is loading, the view is not already visible,
                // and shouldShow allows this slot, placement and ad unit.
                if (!((RedirectContent) second).isLoading() && ((RedirectContent) second).view.getVisibility() != View.VISIBLE && ImageUtils.shouldShow(((RedirectContent) second).getSlot(), placement12, ((RedirectContent) second).adUnit)) {
                    ((RedirectContent) second).display();
                }
                break;
            case 13:
                EventRecorder eventRecorder13 = (EventRecorder) second;
                InstallTrackingMap installTrackingMap = eventRecorder13.tracker.store;
                installTrackingMap.size();
                long currentTime13 = System.currentTimeMillis();
                long targetFlushTime13 = Long.MAX_VALUE;
                long elapsed13 = 0L;
                // Iterates a copy of the entries so the records can be replaced or removed from
                // the map inside the loop.
                for (Object item13 : new HashSet<>(installTrackingMap.entrySet())) {
                    Map.Entry entry13 = (Map.Entry) item13;
                    String packageName13 = (String) entry13.getKey();
                    InstallRecord record13 = (InstallRecord) entry13.getValue();
                    // Age is milliseconds since the record's timestamp; elapsed13 holds it and is
                    // reset to 0 after each record, so a future-dated record is treated as age 0.
                    long age13 = currentTime13 - record13.total;
                    if (age13 < 0L) {
                        // a timestamp in the future is reset to now
                        MessageBuilder builder13 = record13.toBuilder();
                        builder13.ensureMutable();
                        InstallRecord mutable = (InstallRecord) builder13.instance;
                        mutable.presence |= 2;
                        mutable.total = currentTime13;
                        record13 = (InstallRecord) builder13.build();
                        installTrackingMap.put(packageName13, record13);
                    } else {
                        elapsed13 = age13;
                    }
                    int code13 = record13.code;
                    AdHandler adHandler13 = new AdHandler(packageName13, 0);
                    // State 0 with a known install time means the package was found installed. An
                    // install event with the install time is queued, the record moves to state 1
                    // and the install counter is incremented.
                    if (code13 == 0 && (adHandler13.getInstallTime() != null)) {
                        String timeQuery1 = TimeQueryBuilder.buildTimeQuery(record13.total, elapsed13);
                        MessageBuilder builder1 = EventRecorder.buildEvent(packageName13, 2, record13.name, timeQuery1);
                        long installTime0 = adHandler13.getInstallTime();
                        builder1.ensureMutable();
                        TimedRecord mutable1 = (TimedRecord) builder1.instance;
                        mutable1.bits |= 1 << 8; // 256 decimal
                        mutable1.durationMillis = installTime0;
                        EventRecorder eventRecorder = AppEventLogHolder.eventLog;
                        eventRecorder.getClass();
                        TimedRecord event0 = (TimedRecord) builder1.build();
                        eventRecorder.pendingEvents.add(event0);
                        MessageBuilder builder13 = record13.toBuilder();
                        builder13.ensureMutable();
                        InstallRecord mutable13 = (InstallRecord) builder13.instance;
                        mutable13.presence |= 1;
                        mutable13.code = 1;
                        record13 = (InstallRecord) builder13.build();
                        installTrackingMap.put(packageName13, record13);
                        ConfigStore settings0 = SettingsHolder.settings;
                        ConfigStore.incrementCounter("ow_inst");
                        // An auto-start launch is considered only when the record's desc carries
                        // the parameter as=1.
                        if (TextUtils.equals(ImageUtils.getParam(record13.desc, "as"), "1")) {
                            // Defaults are 900 s for the window and 60 s for the minimum wait,
                            // both converted to milliseconds.
                            long delta13 = ConfigStore.getInt("asmd", 900) * 1000L;
                            long delta132 = ConfigStore.getInt("asmind", 60) * 1000L;
                            // Within the window, the launch waits until the minimum delay has
                            // passed. For example, elapsed 20000 ms gives 60000 - 20000 = 40000
                            // ms, so a LaunchTask is posted 40 s later; elapsed 100000 ms gives a
                            // negative remainder, so the app launches now. From 900000 ms on there
                            // is no launch.
                            if (elapsed13 < delta13) {
                                long elapsedTime13 = delta132 - elapsed13;
                                if (elapsedTime13 <= 0) {
                                    String packageName132 = packageName13;
                                    List emptyList0 = AndroidUtils.packages;
                                    Context context132 = AppBrainUtils.globalContext;
                                    Intent intent13;
                                    try {
                                        // A lookup failure is treated like a package with no
                                        // launch intent, and the launch is skipped.
                                        intent13 = AppBrainUtils.getAppContext().getPackageManager().getLaunchIntentForPackage(packageName132);
                                    } catch (Exception e) {
                                        intent13 = null;
                                    }
                                    if (intent13 != null) {
                                        try {
                                            intent13.addFlags(268435456);
                                            // A failure to start the activity is swallowed so it
                                            // cannot stop the loop over the other records.
                                            context132.startActivity(intent13);
                                        } catch (Exception e) {

                                        }
                                    }
                                } else {
                                    LaunchTask launchTask = new LaunchTask(packageName13, 0);
                                    MainThread.postDelayed(launchTask, elapsedTime13);
                                }
                            }
                        }
                    } else if (code13 == 1 && (adHandler13.getInstallTime() == null)) {
                        String timeQuery0 = TimeQueryBuilder.buildTimeQuery(record13.total, elapsed13);
                        AppEventLogHolder.eventLog.queueEvent(packageName13, 3, record13.name, timeQuery0, false);
                        MessageBuilder builder13 = record13.toBuilder();
                        builder13.ensureMutable();
                        InstallRecord mutable2 = (InstallRecord) builder13.instance;
                        mutable2.presence |= 1;
                        mutable2.code = 2;
                        record13 = (InstallRecord) builder13.build();
                        installTrackingMap.put(packageName13, record13);
                    }
                    // the next check interval grows with the time since the record was made
                    long delay13 = 300000L;
                    // The schedule is 30 s below 5 minutes of age, 2 minutes below 15 minutes, 5
                    // minutes up to 1 hour, and 30 minutes below 26 hours.
                    if (elapsed13 < 300000L) {
                        delay13 = 30000L;
                    } else if (elapsed13 < 900000L) {
                        delay13 = 120000L;
                    } else if (elapsed13 >= 3600000L) {
                        if (elapsed13 < 93600000L) {
                            delay13 = 1800000L;
                        } else {
                            // From 26 hours of age on, a final event is queued, flagged with
                            // whether the package is still installed, and the record is dropped
                            // from tracking.
                            String timeQuery = TimeQueryBuilder.buildTimeQuery(record13.total, elapsed13);
                            AppEventLogHolder.eventLog.queueEvent(packageName13, 4, record13.name, timeQuery, (adHandler13.getInstallTime() != null));
                            installTrackingMap.remove(packageName13);
                            delay13 = Long.MAX_VALUE;
                        }
                    }
                    // The earliest next check among all records wins. For example, records aged
                    // 200000 ms and 2000000 ms ask for 30000 and 300000 ms, and 30000 ms is used.
                    targetFlushTime13 = Math.min(targetFlushTime13, delay13);
                    elapsed13 = 0L;
                }
                if (targetFlushTime13 != Long.MAX_VALUE) {
                    Long.toString(targetFlushTime13);
                }
                // Long.MAX_VALUE means no record remains to be checked, which is passed on as -1;
                // the Runnable in first goes along with the flush task.
                ExpiringEventFlush expiringEventFlush = new ExpiringEventFlush(eventRecorder13, targetFlushTime13 == Long.MAX_VALUE ? -1L : targetFlushTime13, (Runnable) first);
                expiringEventFlush.execute(new Void[0]);
                break;
            case 14:
                Activity activity14 = (Activity) first;
                Set<Activity> set14 = (Set<Activity>) ((androidx.fragment.app.BannerContent) second).data;
                // The activity leaves the tracked set. Only when the set becomes empty is a
                // timestamp saved, and only if none exists yet, since 0 counts as unset.
                set14.remove(activity14);
                if (set14.isEmpty()) {
                    ConfigStore settings14 = SettingsHolder.settings;
                    PrefsStore storageBackend14 = PrefsManager.instance.getPrefs();
                    long long0 = storageBackend14.getLong("usrcmbtr_timestamp", 0);
                    if (long0 == 0) {
                        PrefsEditor eventLogEditor = new PrefsEditor(storageBackend14);
                        eventLogEditor.putLong("usrcmbtr_timestamp", System.currentTimeMillis());
                        PrefsManager.commit(eventLogEditor);
                    }
                }
                break;
            case 15:
                Activity activity15 = (Activity) first;
                if (!MainThread.isBlocked(activity15)) {
                    AppAlert alert15 = (AppAlert) second;
                    FragmentManager fragmentManager = activity15.getFragmentManager();
                    try {
                        // Pending transactions are run first so findFragmentByTag sees fragments
                        // already committed. If that throws, the error is reported and the break
                        // leaves the switch without showing anything.
                        fragmentManager.executePendingTransactions();
                    } catch (RuntimeException e) {
                        AppBrainUtils.reportErrorException("appalertdialog executept", e);
                        break;
                    }

                    // The tag includes the alert id, so each alert is shown at most once while its
                    // fragment exists.
                    if (fragmentManager.findFragmentByTag("appbrain.internal.AppAlertDialogManager" + alert15.id) == null) {
                        AlertDialogFragment fragment = new AlertDialogFragment(0);
                        Bundle args = new Bundle();
                        // The alert travels to the fragment as serialized bytes in its arguments,
                        // under the key Alert.
                        args.putByteArray("Alert", alert15.toBytes());
                        fragment.setArguments(args);
                        String tag = "appbrain.internal.AppAlertDialogManager" + alert15.id;
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.add(fragment, tag);
                        try {
                            // Committing allowing state loss lets the dialog be added after the
                            // activity saved its state; an IllegalStateException is still possible
                            // and is ignored.
                            transaction.commitAllowingStateLoss();
                        } catch (IllegalStateException ignored) {
                        }
                    }
                }
                break;
            case 16:
                Context context16 = (Context) first;
                Toast.makeText(context16, "The AppBrain SDK requires changes to your ProGuard config!", Toast.LENGTH_LONG).show();
                break;
            case 17:
                Activity activity17 = (Activity) first;
                // The overlay is tried as a dialog fragment first. A successful show leaves the
                // switch, while a blocked activity or an IllegalStateException from show falls
                // through to starting the full activity with the same bundle.
                if (!MainThread.isBlocked(activity17)) {
                  Bundle bundle = (Bundle) second;
                    OverlayDialogFragment fragment = new OverlayDialogFragment();
                    fragment.setArguments(bundle);
                    boolean success17 = false;
                    try {
                        fragment.show(activity17.getFragmentManager(), "AppBrainFragment");
                        success17 = true;
                    } catch (IllegalStateException ignored) {
                    }

                    if (success17) {
                      break;
                    }
                }

                AppBrainActivity.start(activity17, (Bundle) second);
                break;
            case 18:
                ImageTask task18 = (ImageTask) second;
                Object result = first;
                // The result is applied only if loading has not been started; the state becomes 3
                // in every case.
                if (!task18.started.get()) task18.load(result);
                task18.state = 3;
                break;
            case 20:
                ((ResultCallback) first).onResult(ImageUtils.getInstance().loadFor(AppBrainUtils.getAppContext()));
                break;
            case 21:
                ImageTask.post((Runnable) first);
                break;
            case 22:
                // Cases 22 and 23 meet in the session: 22 marks it connected, and 23 stores the
                // account and scopes. Whichever arrives second calls getRemoteService, so the
                // order of the two does not matter.
                SignInSession session22 = (SignInSession) second;
                ApiManager apiManager22 = (ApiManager) session22.manager;
                ClientKey clientKey = (ClientKey) session22.key;
                ClientEntry clientEntry = (ClientEntry) apiManager22.entries.get(clientKey);
                // If the client's entry is no longer registered, the status is dropped.
                if (clientEntry != null) {
                    StatusResult status = (StatusResult) first;
                    if (status.code == 0) {
                        session22.connected = true;
                        ApiClient client = (ApiClient) session22.callback;
                        // Clients that need sign-in wait for an account from case 23; the others
                        // ask for the service right away with no account and their connectionless
                        // scopes.
                        if (client.requiresSignIn()) {
                            if (session22.connected) {
                                AccountAccessor accountAccessor = (AccountAccessor) session22.account;
                                if (accountAccessor != null) {
                                    ((ApiClient) session22.callback).getRemoteService(accountAccessor, (Set) session22.scopes);
                                }
                            }
                        } else {
                            try {
                                ApiClient callback22 = (ApiClient) ((SignInSession) second).callback;
                                callback22.getRemoteService(null, callback22.getScopesForConnectionlessNonSignIn());
                            } catch (SecurityException ex) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", ex);
                                ((ApiClient) session22.callback).disconnect("Failed to get service from broker.");
                                clientEntry.onConnectionFailed(new StatusResult(10), null);
                            }
                        }
                    } else {
                        clientEntry.onConnectionFailed(status, null);
                    }
                }
                break;
            case 23:
                SignInCoordinator coordinator23 = (SignInCoordinator) second;
                Logger logger23 = SignInCoordinator.LOGGER;
                SignInResponse request23 = (SignInResponse) first;
                StatusResult status23 = request23.result;
                // Both the sign-in status and the resolve-account status must be 0; any other
                // value fails the session with that status.
                if (status23.code == 0) {
                    ResolveAccountResponse response23 = request23.response;
                    AccountAccessor accountAccessor23 = null;
                    Checks.checkNotNull(response23);
                    status23 = response23.status;
                    if (status23.code == 0) {
                        SignInSession session23 = coordinator23.session;
                        IBinder binder = response23.binder;
                        if (binder != null) {
                            int i23 = Constants.CODE;
                            // Uses the local implementation when the binder lives in this process,
                            // and otherwise wraps the binder in a stub proxy.
                            IInterface iInterface
                                    = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            accountAccessor23 = iInterface instanceof AccountAccessor
                                    ? (AccountAccessor) iInterface : new AccountAccessorStub(binder);
                        }
                        session23.getClass();
                        Set set = coordinator23.scopes;
                        // A missing account or missing scopes is treated as a failure with status
                        // 4 instead of being stored.
                        if (accountAccessor23 == null || set == null) {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            session23.onFailed(new StatusResult(4));
                        } else {
                            session23.account = accountAccessor23;
                            session23.scopes = set;
                            // The service is requested here only if case 22 has already marked the
                            // session connected.
                            if (session23.connected) {
                                ((ApiClient) session23.callback).getRemoteService(accountAccessor23, set);
                            }
                        }
                    } else {
                        String message0 = String.valueOf(status23);
                        Exception exception0 = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(message0), exception0);
                        coordinator23.session.onFailed(status23);
                    }
                } else {
                    coordinator23.session.onFailed(status23);
                }
                // The coordinator's completion is finished on every path, success or failure.
                coordinator23.completion.finish();
                break;
            case 24:
                Waiter waiter = (Waiter) second;
                // Only dereferences the waiter, so a null one throws NullPointerException.
                waiter.getClass();
                break;
            default:
                notifyListener();
                break;
        }
    }
}
