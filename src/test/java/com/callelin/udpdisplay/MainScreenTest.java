/*
 * Runs MainActivity under Robolectric with native graphics and checks what the user sees on the
 * main screen. Each test starts the activity through the inherited start helper, then acts through
 * UDP datagrams, menu picks, clicks and back presses. After each action it checks which screen
 * object activity.screen holds and which views are visible. Frame tests send encoded bitmaps of a
 * chosen width to the app's port and poll with waitFor until the shown width matches, so the width
 * identifies the frame on screen.
 */
package com.callelin.udpdisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;

import com.callelin.udpdisplay.cv.CvAbout;
import com.callelin.udpdisplay.cv.CvMain;
import com.callelin.udpdisplay.cv.CvSettings;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.ui2.PremiumScreen;
import app.ui2.SettingsScreen;
import app.views.MainClickListener;

/** The main screen as a user meets it: frames, "no signal", menu and back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest extends AppTestBase {

    @Test
    public void framesShowAndNoSignalComesWhenTheyStop() throws Exception {
        // A one-second no-signal timeout keeps the waits below short; it is set before start() so
        // the activity starts with it.
        prefs("noSignalTimeoutMillis", 1000L);
        MainActivity activity = start();
        assertTrue(activity.screen instanceof CvMain);
        assertEquals("UDP Display", ((TextView) activity.findViewById(R.id.appbase_tv_title)).getText().toString());

        // Before any frame arrives, the no-signal label shows together with the connection
        // details, whose port field must equal the port frames are sent to.
        waitFor("no signal", () -> visible(activity, R.id.tv_no_signal));
        assertTrue(visible(activity, R.id.ll_connection_details));
        assertEquals(port + "", ((TextView) activity.findViewById(R.id.tv_port)).getText().toString());

        // Width 40 differs from the later 24, so each wait can tell which frame is displayed.
        send(port, image(40, Bitmap.CompressFormat.JPEG));
        waitFor("first frame", () -> shownWidth(activity) == 40);
        assertFalse(visible(activity, R.id.tv_no_signal));
        assertFalse(visible(activity, R.id.ll_connection_details));

        // Garbage does not stop the loop; the next image shows.
        send(port, "not an image".getBytes());
        // Width 24 appearing right after the garbage datagram proves the receiver kept decoding,
        // and that it handles PNG as well as JPEG.
        send(port, image(24, Bitmap.CompressFormat.PNG));
        waitFor("second frame", () -> shownWidth(activity) == 24);

        // No more frames follow, so once the one-second timeout passes the no-signal label
        // returns.
        waitFor("no signal again", () -> visible(activity, R.id.tv_no_signal));
    }

    @Test
    public void connectionDetailsOffAreNotShown() throws Exception {
        // With displayConnectionDetails false, the no-signal label still appears but the details
        // block stays hidden.
        prefs("displayConnectionDetails", false);
        MainActivity activity = start();
        waitFor("no signal", () -> visible(activity, R.id.tv_no_signal));
        assertFalse(visible(activity, R.id.ll_connection_details));
    }

    @Test
    public void menuOffersTheEntriesAndTheAdWhenUnpaid() {
        MainActivity activity = start();
        // Unpaid, the menu holds these five entries in this order; picking the ad entry starts the
        // ad SDK's activity, checked by the class name of the next started intent.
        assertEquals(List.of("About", "Settings", "Fullscreen", "Premium version", "Watch an ad"), menu(activity));
        pick(activity, "Watch an ad");
        assertEquals("com.appbrain.AppBrainActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * True when the window carries FLAG_FULLSCREEN, meaning the system bars are hidden.
     */
    static boolean barsHidden(MainActivity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    @Test
    public void withPremiumTheAdGoesAndFullscreenHidesTheTitleUntilATap() throws Exception {
        ownPremium();
        MainActivity activity = start();
        // Premium is only seen after a wait, so the test waits until the ad entry has left the
        // menu before picking Fullscreen.
        waitFor("premium found", () -> !menu(activity).contains("Watch an ad"));
        pick(activity, "Fullscreen");
        assertFalse(visible(activity, R.id.appbase_ll_title));
        assertTrue(barsHidden(activity));
        // Index 2 is the former Fullscreen entry, now relabelled as the way out.
        assertEquals("Exit fullscreen", menu(activity).get(2));

        // A tap on the image brings back the title and the bars.
        activity.findViewById(R.id.iv_image).performClick();
        assertTrue(visible(activity, R.id.appbase_ll_title));
        assertFalse(barsHidden(activity));
        // Advances the main looper by MainClickListener.TITLE_MILLIS so the scheduled hide of the
        // title runs without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainClickListener.TITLE_MILLIS));
        assertFalse(visible(activity, R.id.appbase_ll_title));

        pick(activity, "Exit fullscreen");
        assertTrue(visible(activity, R.id.appbase_ll_title));
    }

    @Test
    public void fullscreenUnpaidOpensThePremiumScreen() {
        MainActivity activity = start();
        // Unpaid, Fullscreen opens the premium screen instead and keeps the title; back then
        // returns to the main screen.
        pick(activity, "Fullscreen");
        assertTrue(activity.screen instanceof PremiumScreen);
        assertTrue(visible(activity, R.id.appbase_ll_title));
        activity.onBackPressed();
        assertTrue(activity.screen instanceof CvMain);
    }

    @Test
    public void aboutShowsTheVersionWithoutLinkRows() {
        MainActivity activity = start();
        pick(activity, "About");
        assertTrue(activity.screen instanceof CvAbout);
        assertTrue(((TextView) activity.findViewById(R.id.appbase_tv_version)).getText().toString().startsWith("v1.0.1 ("));
        // The about screen here hides the GitHub link row.
        assertFalse(visible(activity, R.id.appbase_ll_github));
        activity.onBackPressed();
        assertTrue(activity.screen instanceof CvMain);
    }

    @Test
    public void backGoesFromSubScreenToSettingsToMainAndLeaves() {
        MainActivity activity = start();
        // Back walks one screen at a time: UDP sub-screen, settings, main; a third back from main
        // finishes the activity.
        pick(activity, "Settings");
        assertTrue(activity.screen instanceof CvSettings);
        activity.findViewById(R.id.btn_settings_udp).performClick();
        assertTrue(activity.screen instanceof SettingsScreen);
        activity.onBackPressed();
        assertTrue(activity.screen instanceof CvSettings);
        activity.onBackPressed();
        assertTrue(activity.screen instanceof CvMain);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
