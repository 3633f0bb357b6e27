/*
 * Exercises the SDK's interstitial and offerwall screens in Robolectric against a local ad server.
 * Each test asks for an ad to be shown and checks the screen that opens: a started activity, which
 * openAndClose drives through its back-button block, or a dialog fragment for a banner click. The
 * test then pulls the request that the screen's WebView was given, decoding the packed data value
 * of its URL into a Choice message. That lets the tests check the ad source, the priority and the
 * tag text. All tests share one server held in a static field, and setUp points the SDK at it
 * before each test.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import com.appbrain.AppBrainActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPInputStream;

import adserver.LocalAdServer;
import api.InterstitialListener;
import app.api.AdOptions;
import app.api.LoadError;
import app.manifest.AdSource;
import app.manifest.Choice;
import app.manifest.FrequencyRule;
import app.proto.ProtoMessage;
import app.interstitial.InterstitialAd;
import app.interstitial.InterstitialAdOptions;
import app.interstitial.AdIds;
import imagecache.PrefsEditor;
import imagecache.PrefsManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

/** The interstitial and offerwall screens of the ad SDK, with the stand-in ad server. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    /**
     * Created lazily by server() and kept for the whole class, so every test and every setUp
     * points the SDK at the same address.
     */
    static LocalAdServer server;
    Activity activity;

    /** Records what an interstitial's listener is told. */
    static final class Events implements InterstitialListener {
        /**
         * Holds the callbacks in the order they arrive, so a test can compare a slice of it
         * against an expected sequence.
         */
        final List<String> log = new ArrayList<>();

        @Override public void onLoaded() { log.add("loaded"); }
        /**
         * Relies on LoadError's string form, so the entry reads "error " followed by whatever that
         * prints.
         */
        @Override public void onError(LoadError error) { log.add("error " + error); }
        @Override public void onPresented() { log.add("presented"); }
        /**
         * Because of this format, a dismissal without a click appears as "dismissed false", which
         * is what openAndClose expects.
         */
        @Override public void onDismissed(boolean clicked) { log.add("dismissed " + clicked); }

        /**
         * Throws IndexOutOfBoundsException if no event has arrived yet, since the index becomes
         * -1.
         */
        String last() { return log.get(log.size() - 1); }
    }

    /** One stand-in for every test class: the SDK keeps the server it was first pointed at. */
    static LocalAdServer server() throws Exception {
        // The first call starts the server with no extra settings; later calls return the same
        // instance.
        if (server == null) {
            server = LocalAdServer.start(new HashMap<String, String>());
        }
        return server;
    }

    @Before
    public void setUp() throws Exception {
        // Re-pointing on every test is harmless because server() returns the same address each
        // time.
        server().pointSdkAt(RuntimeEnvironment.getApplication());
        // setup() takes the activity through create, start and resume, so it can start other
        // activities.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppInitializer.instance.initialize(activity, false);
        // Runs whatever the initialisation posted to the main looper before the test body begins.
        idle();
    }

    static void idle() {
        // Robolectric's main looper holds posted tasks until it is idled, so callbacks from
        // background work only run here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the page's WebView was given a URL (built in the background). */
    static String loadedUrl(OfferwallPage page) throws InterruptedException {
        // Polls for about 5 s of real time (500 rounds of 10 ms); between sleeps it idles the
        // looper, because the background thread posts the URL to the main thread. It returns null
        // if no URL ever arrives.
        for (int i = 0; i < 500 && shadowOf(page.webView).getLastLoadedUrl() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return shadowOf(page.webView).getLastLoadedUrl();
    }

    /** The Choice message sent in a URL's "data" value (gzip, URL-safe Base64 of the envelope). */
    static Choice request(String url) throws Exception {
        // Reverses the URL packing: Base64 with the URL-safe alphabet and no padding, then gzip.
        byte[] zipped = Base64.decode(Uri.parse(url).getQueryParameter("data"), Base64.URL_SAFE | Base64.NO_PADDING);
        InputStream in = new GZIPInputStream(new ByteArrayInputStream(zipped));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        // read returns -1 at the end of the stream, which ends the loop; a full buffer may take
        // several rounds.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        // The decoded bytes are first read as the outer envelope, whose field 9 must be "ow"
        // before its field 10 bytes are read as the Choice.
        ProtoMessage envelope = (ProtoMessage) s.b0_2.i(ProtoMessage.DEFAULT_INSTANCE, out.toByteArray());
        assertEquals("ow", envelope.stringField9);
        return (Choice) s.b0_2.i(Choice.defaultInstance, envelope.bytesField10.bytes.toByteArray());
    }

    /**
     * Opens the screen that show() started, checks it, then presses back after the block time.
     * The listener's events are checked when it is given.
     */
    OfferwallPage openAndClose(Events events) throws Exception {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees the
        // next screen that was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(AppBrainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("offerwall", intent.getStringExtra("screen"));
        // Remembers how many events came before this show, so only the two events of this show are
        // compared even when the listener was used earlier.
        int before = events == null ? 0 : events.log.size();
        ActivityController<AppBrainActivity> screen = Robolectric.buildActivity(AppBrainActivity.class, intent).setup();
        idle();
        // Reads the page from the activity's controller so the test can later inspect its WebView.
        OfferwallPage page = (OfferwallPage) screen.get().controller.screen;

        // Back is blocked for "bbt" (3 s) on a full-screen interstitial, then closes it.
        screen.get().onBackPressed();
        // The first back press falls inside the block time, so the screen must still be open.
        assertFalse(screen.get().isFinishing());
        // Four seconds is past the three-second block, so the second press closes the screen.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        screen.get().onBackPressed();
        assertTrue(screen.get().isFinishing());
        // Waits for the background URL, because the page may still be building it after the screen
        // finished.
        loadedUrl(page);
        screen.pause().stop().destroy();
        // Idling after destroy delivers the dismissal callback that the event check below expects.
        idle();
        if (events != null) {
            assertEquals(List.of("presented", "dismissed false"), events.log.subList(before, before + 2));
        }
        return page;
    }

    @Test
    public void preloadedInterstitialShowsOfferwallAndCanBeShownAgain() throws Exception {
        Events events = new Events();
        // Null options, listener events; the builder starts loading once an activity is attached.
        InterstitialBuilder builder = new InterstitialBuilder(new InterstitialOptions((AdOptions) null), null, events, null, false);
        builder.attachActivity(activity);
        idle();
        // After idling, the test treats state 3 together with the "loaded" event as the preloaded
        // state.
        assertEquals(3, builder.state);
        assertEquals("loaded", events.last());

        // show returns true when it starts a screen; the rule argument is null here, so no
        // frequency check applies.
        assertTrue(builder.show(activity, null, 0.0, null));
        idle();
        OfferwallPage page = openAndClose(events);
        assertFalse(builder.isShowing());

        String url = loadedUrl(page);
        // The offerwall page is served by the local server, with the packed request in the "data"
        // value.
        assertTrue(url, url.startsWith(server.url() + "/offerwall/?data="));
        Choice choice = request(url);
        // An interstitial shown from the builder is sent with the DIRECT source and the tag
        // "full".
        assertEquals(AdSource.DIRECT.value, choice.kind);
        assertEquals("full", choice.title);

        // Not preloaded any more: the second show loads at once and tags the request.
        assertTrue(builder.show(activity, null, 0.0, null));
        idle();
        page = openAndClose(events);
        assertFalse(builder.isShowing());
        assertEquals("not_preloaded&full", request(loadedUrl(page)).title);
    }

    @Test
    public void frequencyRuleBlocksShowThatComesTooSoon() throws Exception {
        int[] failures = new int[1];
        // The single-element array lets the lambda count calls, since a captured local must be
        // effectively final.
        Runnable onFailure = () -> failures[0]++;
        // The app's builder, preloaded as the main screen does it.
        InterstitialAd client = new InterstitialAd(new InterstitialAdOptions());
        client.setAdId(AdIds.DEFAULT);
        client.onFailure = onFailure;
        client.preload(activity);
        idle();
        // The loader's result is the same builder type as in the first test, so it can be shown
        // with an explicit rule.
        InterstitialBuilder builder = (InterstitialBuilder) client.interstitialLoader.get();
        // No such settings: an interval of 60 s and a probability of 1. No earlier show counts.
        FrequencyRule rule = AdViewFactory.buildFrequencyRule(60, "test_interval", "test_chance");
        // Clearing the time of the last offer makes the first show pass the interval check.
        PrefsEditor editor = new PrefsEditor(PrefsManager.instance.getPrefs());
        editor.putLong("last_offer_time", 0L);
        PrefsManager.commit(editor);

        // With a 60 s interval, the first show passes and sets the time that the second show is
        // measured against.
        assertTrue(builder.show(activity, rule, 0.0, null));
        idle();
        openAndClose(null);
        // Only the 4 s from openAndClose have passed, well under 60 s, so the rule refuses this
        // show.
        assertFalse(builder.show(activity, rule, 0.0, null));
        idle();
        // The refused show reports through onFailure exactly once, and no screen is started.
        assertEquals(1, failures[0]);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void bannerClickOpensOfferwallInDialog() throws Exception {
        // Banner source with tag "t"; the request code is set below and travels into the request
        // as its priority.
        ShowState state = new ShowState(new InterstitialOptions(new AdOptions().setTag("t")), AdSource.BANNER);
        state.requestCode = 7;
        // For a banner, the screen opens as a dialog fragment on the activity rather than as a new
        // activity.
        ScreenHelper.show(activity, state);
        idle();
        OverlayDialogFragment fragment = (OverlayDialogFragment) activity.getFragmentManager().findFragmentByTag("AppBrainFragment");
        assertNotNull(fragment);
        OfferwallPage page = (OfferwallPage) fragment.controller.screen;
        Choice choice = request(loadedUrl(page));
        assertEquals(AdSource.BANNER.value, choice.kind);
        // The request code 7 set above comes back as the Choice priority.
        assertEquals(7, choice.priority);
        // The tag is joined with "&frag", marking the fragment form, just as the second
        // interstitial show got "not_preloaded&".
        assertEquals("t&frag", choice.title);
    }
}
