/*
 * Runs the SDK under Robolectric against a local ad server. setUp points the SDK at the server,
 * starts an activity and initializes the SDK, and the tests then drive the main looper by hand.
 * One test pushes an alert through the remote settings, checks that it shows as a web dialog on
 * the next activity start, and checks that it stays hidden once cancelled. The others build
 * banners from the SDK's own content and from a parsed server reply.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import adserver.LocalAdServer;
import api.BannerHost;
import app.manifest.AdSource;
import app.manifest.Manifest;
import app.manifest.Profile;
import app.util.AppBrainUtils;
import imagecache.LocaleInfo;
import n.AdHandle;
import proto.BytesParser;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** App alerts from the remote settings, and the house-ad banner placed by an app. */
@RunWith(RobolectricTestRunner.class)
public class AlertAndBannerTest {
    Activity activity;
    LocalAdServer server;

    @Before
    public void setUp() throws Exception {
        server = InterstitialTest.server();
        server.pointSdkAt(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppInitializer.instance.initialize(activity, false);
        // Runs any main-looper tasks queued during setup before a test starts.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, about 5 seconds, and idles the main looper on
        // each pass so results posted there get run; if the condition never holds, the final
        // assert fails with the given label.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /**
     * Depth-first walk that appends each TextView's text in view order; the two checks are
     * separate, so a view is tested both as a TextView and as a ViewGroup.
     */
    static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void dialogAlertFromSettingsShowsUntilDiscarded() throws Exception {
        // AppAlert { 1: id 5, 2: title, 3: page, 6: size 0 (dialog) }.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeInt32(1, 5);
        out.writeString(2, "Alert");
        out.writeString(3, server.url() + "/alert");
        out.writeInt32(6, 0);
        out.flush();
        // The encoded alert goes into the server settings as single-line Base64 under app_alert.
        server.settings.put("app_alert", Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        new ConfigLoader(Profile.DEFAULT_INSTANCE).execute();
        // Waiting on ConfigStore ensures the reply is stored before the next activity starts.
        waitFor("settings reply", () -> ConfigStore.getString("app_alert", null) != null);

        // The next activity that starts shows the alert.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        idle();
        // The alert appears when an activity starts, so the latest dialog is checked after the new
        // activity's setup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertWebDialog);
        assertTrue(dialog.isShowing());
        assertEquals(server.url() + "/alert", shadowOf(((AlertWebDialog) dialog).webView).getLastLoadedUrl());

        dialog.cancel();
        idle();
        // Cancelling the dialog records id 5 as discarded.
        assertTrue(AppBrainUtils.discardedAlertIds.contains(5));
        Robolectric.buildActivity(Activity.class).setup();
        idle();
        // Starting one more activity shows nothing new, so the latest dialog is still the
        // cancelled one.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void houseAdBannerShowsTitleAndOpensOfferwallOnTap() throws Exception {
        List<String> events = new ArrayList<>();
        BannerHost banner = new BannerHost(activity);
        // Records each listener call in order, so the test can check both loaded true and that the
        // click is the last event.
        banner.config.listener = new AdHandle() {
            @Override public void notifyListener() { events.add("clicked"); }
            @Override public void setState(boolean loaded) { events.add("loaded " + loaded); }
        };
        activity.setContentView(banner);
        waitFor("banner content", () -> banner.frame.getChildCount() > 0);
        assertTrue(events.contains("loaded true"));

        List<String> texts = new ArrayList<>();
        collectTexts(banner.frame, texts);
        String language = LocaleInfo.current().language;
        // Both localized strings must appear among the banner's texts; the collected list serves
        // as the failure message.
        assertTrue(texts.toString(), texts.contains(LocalizedStrings.get(language, 0)));
        assertTrue(texts.toString(), texts.contains(LocalizedStrings.get(language, 23)));

        ((ViewGroup) banner.frame.getChildAt(0)).getChildAt(0).performClick();
        idle();
        // The tap reaches the listener as its last event and opens the fragment whose page records
        // BANNER as its source.
        assertEquals("clicked", events.get(events.size() - 1));
        OverlayDialogFragment fragment = (OverlayDialogFragment) activity.getFragmentManager().findFragmentByTag("AppBrainFragment");
        assertNotNull(fragment);
        OfferwallPage page = (OfferwallPage) fragment.controller.screen;
        assertEquals(AdSource.BANNER, page.source);
    }

    @Test
    public void serverBannerIsBuiltWithoutImageAndWithInlineImage() throws Exception {
        // Two passes: first with no image field, then with an inline data URL in field 16.
        for (String image : new String[] {null, "data:image/png;base64,iVBORw0KGgo="}) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            for (int field = 1; field <= 6; field++) {
                out.writeString(field, "offer " + field);
            }
            if (image != null) {
                out.writeString(16, image);
            }
            out.flush();
            Manifest reply = (Manifest) ((BytesParser) Manifest.DEFAULT_INSTANCE.parser()).parse(bytes.toByteArray());
            ViewFactory banner = new ViewFactory(activity, 0, 0, new DefaultTheme(0, null),
                    new AdConfig(new ConfigBuilder()), new ListItem(reply, 0));
            // The image string is the failure message, so a failure in the pass without an image
            // (message null) can be told apart from one in the data-URL pass.
            assertNotNull(image, banner.createFragment(1000, 200).view);
        }
    }
}
