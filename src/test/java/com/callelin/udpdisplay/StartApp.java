package com.callelin.udpdisplay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.android.vending.billing.InAppBillingService;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import adserver.LocalAdServer;
import app.settings.SettingsBase;
import app.ui.AppInitializer;

/**
 * The start: runs the app in Robolectric, its host, for -Dstart.seconds (default 30) in real
 * time, so frames sent to the UDP port show, then saves a screenshot to -Dstart.screenshot.
 * Run by name only: mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();

        // The Play Store stand-in, which offers the premium product (and answers "unpaid").
        InAppBillingService store = new InAppBillingService();
        store.addProduct("com.callelin.udpdisplay.premium", "Premium version", "$1.99");
        ComponentName storeName = new ComponentName("com.android.vending", InAppBillingService.class.getName());
        ResolveInfo storeInfo = new ResolveInfo();
        storeInfo.serviceInfo = new ServiceInfo();
        storeInfo.serviceInfo.packageName = storeName.getPackageName();
        storeInfo.serviceInfo.name = storeName.getClassName();
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), storeInfo);
        shadowOf(application).setComponentNameAndServiceForBindService(storeName, store);

        // The ad servers' stand-in on loopback, and the SDK's settings pointed at it.
        LocalAdServer adServer = LocalAdServer.start(new HashMap<String, String>());
        adServer.pointSdkAt(application);
        // The SDK's automatic start with the process (its start-up ping check included), which a
        // real build gets from the SDK's own manifest entry; without it the SDK starts on first use.
        AppInitializer.instance.initialize(application, true);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        System.out.println("UDP Display runs; port " + ((Settings) SettingsBase.get()).udpSettings.port);

        // The main looper follows the real clock.
        long end = System.currentTimeMillis() + Long.getLong("start.seconds", 30) * 1000;
        long last = System.currentTimeMillis();
        while (last < end) {
            Thread.sleep(20);
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
        }

        String path = System.getProperty("start.screenshot");
        if (path != null) {
            Activity activity = controller.get();
            View decorView = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
            decorView.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(path)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + path);
        }
        controller.pause().stop().destroy();
        adServer.stop();
    }
}
