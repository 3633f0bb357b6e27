/*
 * Drives the premium screen through the app's own main activity, with or without a billing service
 * registered by BillingTest.registerStore. setUp clears both static purchase lists, the logs and
 * the dialog host before each test, then starts a local ad server for the SDK. Each test calls
 * start() to build the main activity, waits until billing is connected or has logged its failure,
 * then calls refresh() on a new PremiumScreen and reads the buy button's text. A completed
 * purchase on the store must redraw the screen as owned; with no store the button shows the
 * unavailable message.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.callelin.udpdisplay.MainActivity;
import com.callelin.udpdisplay.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;

import adserver.LocalAdServer;
import app.activity.BaseActivity;
import app.ui.AppbaseUtils;
import app.ui2.PremiumScreen;

/** The billing start, the premium screen and a purchase, through the app's own start. */
@RunWith(RobolectricTestRunner.class)
public class PremiumScreenTest {
    Application app;
    LocalAdServer adServer;
    ActivityController<MainActivity> controller;
    BaseActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PurchaseChecker.purchases.clear();
        // Both purchase lists are static, so a purchase from an earlier test would otherwise make
        // this one start as premium.
        PurchaseCache.purchases.clear();
        ShadowLog.clear();
        // Cleared so the wait below only succeeds on a host created by this start.
        AppbaseUtils.dialogHost = null;
        adServer = LocalAdServer.start(new HashMap<>());
        adServer.pointSdkAt(app);
    }

    @After
    public void tearDown() {
        // Destroying frees the main screen's UDP port for the next test.
        controller.pause().stop().destroy();
        adServer.stop();
    }

    InAppBillingService registerStore() throws Exception {
        // A plain service with only the premium product; no purchase is owned until
        // completePurchase.
        return BillingTest.registerStore(app, new InAppBillingService());
    }

    void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    Button buyButton() {
        return activity.findViewById(R.id.btn_buy_product);
    }

    @Test
    public void unpaidStartOffersTheBuyButtonAndAPurchaseUnlocksPremium() throws Exception {
        InAppBillingService store = registerStore();
        start();
        // The dialog host becomes ready once billing is connected, which the buy button needs.
        BillingTest.await(() -> AppbaseUtils.dialogHost != null && AppbaseUtils.dialogHost.isReady);

        new PremiumScreen().refresh();
        // The button shows the product's title and price on two lines, as registerStore set them.
        BillingTest.await(() -> buyButton() != null && buyButton().getText().toString().equals("Premium version\n1,99 €"));
        buyButton().performClick();
        BillingTest.await(() -> true);
        // Clicking only starts the purchase; premium is granted only after the store completes it.
        assertFalse(PurchaseChecker.hasPremiumPurchase());

        // completePurchase returns true once the pending purchase is finished on the store side.
        assertTrue(store.completePurchase());
        // The premium screen that is still shown redraws as owned.
        BillingTest.await(() -> buyButton().getVisibility() == View.GONE);
        assertTrue(PurchaseChecker.hasPremiumPurchase());
        assertEquals(app.getString(R.string.premium_version_intro_owned),
                ((TextView) activity.findViewById(R.id.tv_pv_intro)).getText().toString());
    }

    @Test
    public void withoutStoreTheScreenSaysBillingIsUnavailable() throws Exception {
        start();
        // Without a registered store the connection logs code 3 before the screen is refreshed.
        BillingTest.await(() -> BillingTest.logged("billing failed: 3"));
        new PremiumScreen().refresh();
        assertEquals(app.getString(R.string.err_billing_unavailable), buyButton().getText().toString());
    }
}
