/*
 * Base class for app tests that drive the main activity as a user would. Before each test it finds
 * a free UDP port and points the SDK at a new local ad server; after each test it destroys the
 * activity, stops the server and clears the static purchase list. Tests call start(), which writes
 * the port to the app's "settings" preferences before building the activity, then send image
 * frames over loopback UDP and poll with waitFor while the main looper is idled. The menu helpers
 * open the app's menu dialog to read its item titles or click one by title.
 */
package com.callelin.udpdisplay;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.android.vending.billing.InAppBillingService;

import adserver.LocalAdServer;
import billing.BillingTest;
import billing.PurchaseChecker;

/** Steps of a user of the app, for the tests: start, wait, send frames, use the menu. */
public abstract class AppTestBase {

    /**
     * A UDP port that was free when probed; start() hands it to the app through the preferences.
     */
    int port;
    /**
     * Stays null until start() runs, which is why finish() checks it.
     */
    ActivityController<MainActivity> controller;
    LocalAdServer adServer;

    @Before
    public void freePortAndLocalAdServer() throws Exception {
        // Binding to port 0 gets a free port from the system, and closing the probe releases it
        // for the app to bind.
        try (DatagramSocket probe = new DatagramSocket(0)) {
            port = probe.getLocalPort();
        }
        adServer = LocalAdServer.start(new HashMap<String, String>());
        adServer.pointSdkAt(RuntimeEnvironment.getApplication());
    }

    @After
    public void finish() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        adServer.stop();
        // Static state outlives a test in Robolectric's sandbox: a premium found here stays.
        PurchaseChecker.purchases.clear();
    }

    static void prefs(String key, Object value) {
        // Writes to the same named preferences file that the app reads, before the activity is
        // built.
        android.content.SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else editor.putBoolean(key, (Boolean) value);
        // commit writes synchronously, so the value is in place before the activity reads it.
        editor.commit();
    }

    MainActivity start() {
        // The port must be stored before the activity is built, because building it runs onCreate.
        prefs("port", port);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    /** Registers the Play Store stand-in, which then owns the premium product. */
    static void ownPremium() throws Exception {
        // The registered store also owns a completed purchase of the premium product, so the app
        // finds it when it queries.
        BillingTest.registerStore(RuntimeEnvironment.getApplication(), new InAppBillingService())
                .addPurchase("com.callelin.udpdisplay.premium");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper in real time until the condition holds (at most 5 s). */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // The 5 s limit is wall-clock time, because frames arrive on real sockets and threads.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            // Idling before each check lets tasks the background threads posted to the main looper
            // run first.
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    static byte[] image(int width, Bitmap.CompressFormat format) {
        Bitmap bitmap = Bitmap.createBitmap(width, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A width by 8 bitmap filled with red, compressed at quality 90 in the given format; the
        // width is what shownWidth reads back.
        bitmap.compress(format, 90, out);
        return out.toByteArray();
    }

    static void send(int port, byte[] data) throws Exception {
        // Each call uses a new unbound socket that try-with-resources closes after the one
        // datagram.
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), port));
        }
    }

    static int shownWidth(MainActivity activity) {
        ImageView image = activity.findViewById(R.id.iv_image);
        return image.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() : -1;
    }

    static boolean visible(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        // isShown also requires every ancestor to be visible, so a hidden parent makes this false.
        return view != null && view.isShown();
    }

    static List<String> menu(MainActivity activity) {
        // Each call clicks the menu button again, so the latest dialog is the one just opened.
        activity.findViewById(R.id.appbase_btn_menu).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            // The items are cast to String, so the adapter must hold the titles as strings.
            titles.add((String) dialog.getListView().getAdapter().getItem(i));
        }
        return titles;
    }

    static void pick(MainActivity activity, String title) {
        // menu() opens a new dialog and returns its titles; a missing title gives index -1.
        int index = menu(activity).indexOf(title);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(index);
        // Idles so the action of the clicked item runs before the caller checks its effect.
        idle();
    }
}
