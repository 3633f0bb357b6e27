/*
 * Tests the settings screens by reaching them through the main menu, as a user would. Drop-down
 * settings are changed through their AlertDialog lists with choose. Field and checkbox settings
 * are edited on a sub-screen, followed by two back presses to the main screen, where the change
 * takes effect. Colours are checked as the ARGB value of the screen's ColorDrawable background.
 * Locale, drop-down text, watchdog state and received frames show the effects of the other
 * settings. Premium-only options are tested both with a purchase and without one.
 */
package com.callelin.udpdisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.callelin.udpdisplay.cv.CvMain;
import com.callelin.udpdisplay.cv.CvSettings;

import java.net.DatagramSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.settings.SettingsBase;
import app.ui2.PremiumScreen;

/** The settings screens: theme, language, UDP port, display options. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest extends AppTestBase {

    /**
     * Starts the app and goes to CvSettings through the menu; the assertion makes a failed
     * navigation fail here rather than in a later findViewById.
     */
    MainActivity openSettings() {
        MainActivity activity = start();
        pick(activity, "Settings");
        assertTrue(activity.screen instanceof CvSettings);
        return activity;
    }

    /** Opens a drop-down list of the settings screen and picks the entry with this title. */
    static void choose(MainActivity activity, int dropDownId, String title) {
        // Each drop-down has its own expand button, so the lookup is scoped to dropDownId first.
        activity.findViewById(dropDownId).findViewById(R.id.appbase_btn_drop_down_expand).performClick();
        // The expand click shows the list as an AlertDialog, taken here as the latest dialog
        // shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // Entries are matched by the toString of each adapter item and the first equal one is
        // clicked; idle() then lets the pick's effects settle before the caller checks them.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(list.getAdapter().getItem(i).toString())) {
                shadowOf(dialog).clickOnItem(i);
                idle();
                return;
            }
        }
        // A title missing from the list throws AssertionError, which
        // colourThemesListOnlyThoseOfTheCurrentKind catches to prove that an entry is absent.
        throw new AssertionError(title + " not offered");
    }

    static int background(MainActivity activity) {
        // Expects the screen background to be a ColorDrawable and returns its ARGB int, for
        // example 0xFF202020 after Dark is picked.
        return ((ColorDrawable) activity.screen.getBackground()).getColor();
    }

    static String dropDownText(MainActivity activity, int dropDownId) {
        // The text field inside the drop-down shows the current choice.
        return ((EditText) activity.findViewById(dropDownId).findViewById(R.id.appbase_et_drop_down)).getText().toString();
    }

    @Test
    public void darkColourThemeChangesTheColoursAndSurvivesRecreate() throws Exception {
        MainActivity activity = openSettings();
        choose(activity, R.id.appbase_dd_theme_mode, "Dark");
        // Dark mode alone gives 0xFF202020; the named theme picked next replaces it with
        // 0xFF36454F.
        assertEquals(0xFF202020, background(activity));
        choose(activity, R.id.appbase_dd_theme, "CharcoalEmerald");
        assertEquals(0xFF36454F, background(activity));
        assertEquals("CharcoalEmerald", dropDownText(activity, R.id.appbase_dd_theme));

        // Recreate replaces the activity, so the theme must come back from the stored settings,
        // and the new instance must open on CvMain.
        controller.recreate();
        MainActivity recreated = controller.get();
        idle();
        assertEquals(0xFF36454F, background(recreated));
        assertTrue(recreated.screen instanceof CvMain);
        // The first activity freed the port: frames reach the new main screen.
        send(port, image(16, Bitmap.CompressFormat.PNG));
        // A width of 16 marks this frame as the one received by the recreated activity.
        waitFor("frame after recreate", () -> shownWidth(recreated) == 16);
    }

    @Test
    public void colourThemesListOnlyThoseOfTheCurrentKind() {
        MainActivity activity = openSettings();
        choose(activity, R.id.appbase_dd_theme_mode, "Light");
        choose(activity, R.id.appbase_dd_theme, "PlatinumIris");
        assertEquals(0xFFE5E4E2, background(activity));
        // In light mode JetFire must be missing: choose then throws AssertionError, which is
        // caught, while an offered entry reaches the IllegalStateException, which fails the test.
        try {
            choose(activity, R.id.appbase_dd_theme, "JetFire");
            throw new IllegalStateException("a dark theme was offered in light mode");
        } catch (AssertionError expected) {
        }
    }

    @Test
    public void languageSetsTheLocale() {
        MainActivity activity = openSettings();
        choose(activity, R.id.appbase_dd_app_language, "de - Deutsch");
        // The picked language switches the locale of the activity's resources, and the settings
        // title then shows in German.
        assertEquals("de", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("de - Deutsch", dropDownText(activity, R.id.appbase_dd_app_language));
        assertEquals("Einstellungen", ((TextView) activity.findViewById(R.id.appbase_tv_title)).getText().toString());
    }

    @Test
    public void newUdpPortReceivesFramesAfterGoingBack() throws Exception {
        MainActivity activity = openSettings();
        activity.findViewById(R.id.btn_settings_udp).performClick();
        int newPort;
        // Binding to port 0 gets a free port from the system; closing the probe releases it so the
        // app can bind it.
        try (DatagramSocket probe = new DatagramSocket(0)) {
            newPort = probe.getLocalPort();
        }
        ((EditText) activity.findViewById(R.id.et_port)).setText(newPort + "");
        // The first back returns to settings and the second to main, where the port typed in is
        // used.
        activity.onBackPressed();
        activity.onBackPressed();
        assertTrue(activity.screen instanceof CvMain);
        // Runs pending main-looper work before the datagram is sent.
        idle();
        send(newPort, image(20, Bitmap.CompressFormat.JPEG));
        waitFor("frame on the new port", () -> shownWidth(activity) == 20);
    }

    @Test
    public void emptyTimeoutTurnsTheWatchdogOff() throws Exception {
        MainActivity activity = openSettings();
        activity.findViewById(R.id.btn_settings_display).performClick();
        ((EditText) activity.findViewById(R.id.et_no_signal_timeout)).setText("");
        activity.onBackPressed();
        activity.onBackPressed();
        assertNull(((CvMain) activity.screen).noSignalWatchdog);
        Thread.sleep(400);
        idle();
        assertFalse(visible(activity, R.id.tv_no_signal));
    }

    @Test
    public void withPremiumStartInFullscreenHidesTheTitleOfTheMainScreen() throws Exception {
        ownPremium();
        MainActivity activity = start();
        waitFor("premium found", () -> !menu(activity).contains("Watch an ad"));
        pick(activity, "Settings");
        activity.findViewById(R.id.btn_settings_display).performClick();
        // With premium, the checkbox click turns start-in-fullscreen on, so the main screen is
        // shown without its title bar.
        activity.findViewById(R.id.cb_start_in_fullscreen).performClick();
        activity.onBackPressed();
        activity.onBackPressed();
        assertTrue(activity.screen instanceof CvMain);
        assertFalse(visible(activity, R.id.appbase_ll_title));
    }

    @Test
    public void startInFullscreenIsLockedWithoutPremium() {
        MainActivity activity = openSettings();
        activity.findViewById(R.id.btn_settings_display).performClick();
        // Without premium, the click opens PremiumScreen instead, and the stored startInFullscreen
        // stays false.
        activity.findViewById(R.id.cb_start_in_fullscreen).performClick();
        assertTrue(activity.screen instanceof PremiumScreen);
        assertFalse(((Settings) SettingsBase.get()).displaySettings.startInFullscreen);
    }
}
