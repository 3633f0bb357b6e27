/*
 * Checks the SDK core against a fresh local ad server started for each test, which serves a
 * settings value of 7 for "bbt". Before each test the config store is rewritten to send both
 * settings and ad requests to that server, and the settings times are reset. Most tests then call
 * AppInitializer and poll with waitFor, idling the main looper and sleeping, until the server has
 * recorded a request or a file or store has changed. The server's failing flag and the shadow
 * system clock force the retry paths: a ping kept after an error and resent at a later deadline,
 * and an install event kept until a job run succeeds. Further tests cover the pending-event cap,
 * active-time tracking, the referrer client without a service, image caching, settings updates and
 * the reload of a stored file.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.os.Looper;

import com.appbrain.AppBrainJobService;
import com.google.protobuf.CodedOutputStream;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import adserver.LocalAdServer;
import app.manifest.ItemBatch;
import app.manifest.TimedRecord;
import app.util.AppBrainUtils;
import imagecache.DeferredStore;
import imagecache.ImageLoader;
import imagecache.PrefsEditor;
import imagecache.PrefsManager;
import imagecache.PrefsStore;
import proto.BytesParser;

/**
 * The SDK core against the local stand-in server: settings, pings and install events from the
 * SDK's start, and the start's other jobs (activity time, install referrer) and ad images.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkCoreTest {
    /**
     * Robolectric's application context, which every test passes to the SDK.
     */
    private Application app;
    /**
     * Started anew in each setUp and stopped after each test, so request counts start at zero.
     */
    private LocalAdServer server;

    @Before
    public void pointSdkAtServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The only setting served is "bbt" = 7, which lets a test recognise settings that came
        // from this server.
        server = LocalAdServer.start(Collections.singletonMap("bbt", "7"));
        // Setting the SDK's global context directly lets code that reads it work before any
        // initialize call.
        AppBrainUtils.globalContext = app;
        PrefsEditor editor = new PrefsEditor(PrefsManager.instance.getConfig());
        editor.putString("pserver", server.url());
        editor.putString("adserver", server.url());
        // Removing the local value means a 7 can only appear once the server's settings have been
        // stored.
        editor.remove("bbt");
        PrefsManager.commit(editor);
        // The previous settings (of an earlier test in this process) count as a day old.
        SettingsHolder.settings.lastRemoteSettingsTime = 0;
        // Zeroing the last request time lets initialize ask for settings again in this test.
        AppInitializer.instance.lastSettingsRequest = 0;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Gives up after 750 rounds of idling plus 20 ms of sleep, about 15 s of real time, and
        // fails with the waited-for name.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 750) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void initFetchesSettingsIntoConfigStore() throws Exception {
        AppInitializer.instance.initialize(app, false);
        waitFor("settings from the server", () -> ConfigStore.getInt("bbt", 0) == 7);
        // Exactly one "ai" request shows that the settings came in a single call.
        assertEquals(1, server.received("ai").size());
        assertTrue(SettingsHolder.settings.lastRemoteSettingsTime > 0);
        // Fresh settings: the re-init after the update asks for none.
        AppInitializer.instance.initialize(app, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.received("ai").size());
    }

    @Test
    public void initStoresPingAndSendsItAtDeadline_retryingAfterServerError() throws Exception {
        File ping = new File(app.getFilesDir(), "com.appbrain.ping");
        // A last ping check at time 0 makes a ping due at this start.
        PrefsEditor editor = new PrefsEditor(PrefsManager.instance.getPrefs());
        editor.putLong("last_check_ping", 0);
        PrefsManager.commit(editor);
        server.failing = true;
        // Passing true here is what, in this test, leads to the ping file being written.
        AppInitializer.instance.initialize(app, true);
        waitFor("the stored ping", ping::exists);
        // The stored ping is read back to confirm it is marked active before any send.
        assertTrue(PingManager.readPing().active);

        // Deadline 10 s later: the server fails, so the ping stays for the retry.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
        // The failed send must leave the file in place, which the next assertion checks.
        waitFor("a ping request", () -> !server.received("ping").isEmpty());
        assertTrue(ping.exists());

        server.failing = false;
        // Moving 61 s ahead reaches the retry time; with the server answering, the ping is sent
        // and its file deleted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        waitFor("the ping sent", () -> !ping.exists());
        // Two requests in total: the failed one and the one that succeeded.
        assertEquals(2, server.received("ping").size());
    }

    @Test
    public void clickedInstallEventIsSentByJobAndRemoved_keptOnServerError() throws Exception {
        AppInitializer.instance.initialize(app, false);
        EventRecorder recorder = AppEventLogHolder.eventLog;
        // Clearing makes the count below depend only on the event recorded here.
        recorder.pendingEvents.clear();
        recorder.recordState("com.example.clicked", "clicked app", "as=0");
        assertEquals(1, recorder.pendingEvents.size());
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Recording the event scheduled a job for the SDK's job service, checked here through the
        // first pending job.
        assertEquals(AppBrainJobService.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());

        server.failing = true;
        AppBrainJobService job = Robolectric.setupService(AppBrainJobService.class);
        // onStartJob is called directly with no JobParameters; the upload runs in the background
        // and is awaited below.
        job.onStartJob(null);
        waitFor("an ev request", () -> !server.received("ev").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // After the failed upload the event stays queued for a later run.
        assertEquals(1, recorder.pendingEvents.size());

        server.failing = false;
        job.onStartJob(null);
        waitFor("the event sent", () -> recorder.pendingEvents.isEmpty());
        assertEquals(2, server.received("ev").size());
        // Once sent, the package stays in the tracker's store even though the pending list is
        // empty.
        assertTrue(AppEventLogHolder.eventLog.tracker.store.containsKey("com.example.clicked"));
    }

    @Test
    public void pendingEventsKeepTheNewest32AndCopy() {
        EventRecorder recorder = AppEventLogHolder.eventLog;
        recorder.pendingEvents.clear();
        // 33 events are added to a list capped at 32, so the oldest one, "app0", is dropped.
        for (int i = 0; i < 33; i++) {
            recorder.pendingEvents.add(EventRecorder.buildEvent("app" + i, 1, "installed", "").build());
        }
        assertEquals(32, recorder.pendingEvents.size());
        assertEquals("app1", ((TimedRecord) recorder.pendingEvents.get(0)).name);
        java.util.ArrayList events = new java.util.ArrayList(recorder.pendingEvents);
        // copyList must return a list equal to its input.
        assertEquals(events, TextFormat.copyList(events));
    }

    @Test
    public void timeWithResumedActivityIsTracked() {
        AppInitializer.instance.initialize(app, false);
        org.robolectric.android.controller.ActivityController<Activity> activity =
                Robolectric.buildActivity(Activity.class).setup();
        // The activity stays resumed for 5 s of simulated time before the pause ends the session.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        activity.pause();
        ActiveTimeTracker activeTime = AppInitializer.instance.activityCallbacks.activeTime;
        // The shadow clock moves exactly 5 s; the upper bound of 6000 ms allows for time spent
        // during setup.
        assertTrue(activeTime.sessionDuration >= 5000 && activeTime.sessionDuration < 6000);
        assertFalse(activeTime.hasPending());
    }

    @Test
    public void referrerServiceMissingIsCountedAndReleasesWaiters() throws Exception {
        AppInitializer.instance.initialize(app, false);
        // With no referrer service in the test environment, the connection gives up and releases
        // the latch, so waiters do not block; 10 s is only the wait limit.
        assertTrue(ReferrerClient.instance.connectedLatch.await(10, TimeUnit.SECONDS));
        assertEquals(null, ReferrerClient.instance.referrerInfo);
        assertTrue(PrefsManager.instance.getPrefs().getInt("install_referrer_attempts", 0) >= 1);

        // With the five attempts used up and no referrer stored, no listener is called.
        PrefsEditor usedUp = new PrefsEditor(PrefsManager.instance.getPrefs());
        usedUp.putInt("install_referrer_attempts", 5);
        PrefsManager.commit(usedUp);
        AtomicInteger calls = new AtomicInteger();
        // The listener counts calls so the test can show the run below reports nothing.
        ReferrerClient.instance.listeners.add((imagecache.ResultCallback) result -> calls.incrementAndGet());
        // Calling run() directly executes the dispatcher on the test thread, so its effect is
        // visible at once.
        new app.dispatch.TaskDispatcher(ReferrerClient.instance, app, 10).run();
        assertEquals(0, calls.get());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void adImageIsDownloadedOnceForTwoViews_missingImageHidesView() throws Exception {
        Bitmap image = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        AtomicInteger downloads = new AtomicInteger();
        // Port 0 picks a free ephemeral port on loopback; only "/ad.png" has a handler, so
        // "/none.png" gets the server's 404.
        HttpServer images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/ad.png", exchange -> {
            // Counts every request that reaches the image URL, to prove both views share one
            // download.
            downloads.incrementAndGet();
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        images.start();
        String base = "http://127.0.0.1:" + images.getAddress().getPort();
        try {
            ImageView first = new ImageView(app);
            ImageView second = new ImageView(app);
            ImageView missing = new ImageView(app);
            ImageLoader.getInstance().display(first, base + "/ad.png");
            ImageLoader.getInstance().display(second, base + "/ad.png");
            // A URL that fails to load should leave its view hidden rather than empty.
            ImageLoader.getInstance().display(missing, base + "/none.png");
            waitFor("both views shown", () -> first.getDrawable() != null && second.getDrawable() != null);
            waitFor("the missing image hidden", () -> missing.getVisibility() == View.GONE);
            // Two displays of the same URL cause one download, so the second view is served from
            // the loader's cache.
            assertEquals(1, downloads.get());
            // A width of 4 confirms that the drawable holds the decoded 4×3 image.
            assertEquals(4, ((android.graphics.drawable.BitmapDrawable) first.getDrawable()).getBitmap().getWidth());
        } finally {
            images.stop(0);
        }
    }

    /** LabelEntry { 1: label, 2: value, 4: remove } as bytes. */
    private static byte[] entry(String label, String value, boolean remove) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(1, label);
        if (value != null) {
            out.writeString(2, value);
        }
        if (remove) {
            out.writeBool(4, true);
        }
        // CodedOutputStream buffers its writes, so the bytes reach the array only after flush.
        out.flush();
        return bytes.toByteArray();
    }

    @Test
    public void settingsUpdatePutsRemovesAndSplitsExtraSettings() throws Exception {
        PrefsEditor editor = new PrefsEditor(PrefsManager.instance.getConfig());
        editor.putString("kept", "1");
        editor.putString("gone", "x");
        PrefsManager.commit(editor);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        // Field 1 entries are changes to the main settings: one value added, one key removed.
        out.writeByteArray(1, entry("added", "2", false));
        out.writeByteArray(1, entry("gone", null, true));
        // A field 2 entry goes to the separate extra-settings store and not to the config store.
        out.writeByteArray(2, entry("extra", "e", false));
        out.flush();
        ItemBatch batch = (ItemBatch) ((BytesParser) ItemBatch.DEFAULT_INSTANCE.parser()).parse(bytes.toByteArray());

        SettingsHolder.settings.applyUpdate(batch);
        assertEquals("1", ConfigStore.getString("kept", null));
        // "added" arrives as the string "2" and is read back as the integer 2.
        assertEquals(2, ConfigStore.getInt("added", 0));
        assertEquals(null, ConfigStore.getString("gone", null));
        assertEquals(null, ConfigStore.getString("extra", null));
        // awaitStore waits for the deferred store to be ready before the extra value is read.
        assertEquals("e", DeferredStore.awaitStore(PrefsManager.instance.extraRemoteSettings).getString("extra", null));
        // Not the full settings: the time of the last full settings stays.
        assertEquals(0, SettingsHolder.settings.lastRemoteSettingsTime);
    }

    @Test
    public void storedValuesSurviveReload() throws Exception {
        File file = new File(app.getFilesDir(), "reload.dat");
        PrefsEditor editor = new PrefsEditor(new PrefsStore(file));
        // The newline checks that a string with a line break survives the file format intact.
        editor.putString("text", "a\nb");
        editor.putInt("count", 3);
        // 1L << 40 = 1,099,511,627,776, beyond the int range, so a value cut down to an int would
        // not match.
        editor.putLong("time", 1L << 40);
        PrefsManager.commit(editor);
        // A second store on the same file reads from disk, so the checks see only what commit
        // wrote.
        PrefsStore reloaded = new PrefsStore(file);
        reloaded.load();
        assertEquals("a\nb", reloaded.getString("text", null));
        assertEquals(3, reloaded.getInt("count", 0));
        assertEquals(1L << 40, reloaded.getLong("time", 0));
    }
}
