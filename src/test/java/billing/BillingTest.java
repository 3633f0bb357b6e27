/*
 * Tests the billing client and the premium check, with a billing service registered in
 * Robolectric's package manager or with none at all. registerStore adds the premium product to a
 * service object and makes binds resolve to it, and it is public so other tests can reuse it.
 * connect builds the client the way the app's start does: when the connection is ready it queries
 * owned purchases. Two counters record how often the purchases-updated listener and the query
 * answer are called. Failures are observed through warning lines logged under the tag
 * "ResultListener", and setUp clears both those logs and the static purchase list so earlier tests
 * leave nothing behind.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.vending.billing.InAppBillingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.dispatch.ProductInfo;
import common.ResultListener;

/** The billing client's rules and error paths. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * The product id that counts as the premium purchase.
     */
    static final String PREMIUM = "com.callelin.udpdisplay.premium";

    Application app;
    /**
     * Incremented by the purchases-updated listener handed to the client.
     */
    final AtomicInteger updates = new AtomicInteger();
    /**
     * Incremented each time a purchases query answers.
     */
    final AtomicInteger loads = new AtomicInteger();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The purchase list is static and lives across tests in the same sandbox, so it is cleared
        // first.
        PurchaseChecker.purchases.clear();
        ShadowLog.clear();
    }

    /** Registers the Play Store stand-in with the premium product, as the start launcher does. */
    public static InAppBillingService registerStore(Application app, InAppBillingService store) throws Exception {
        // The title and price set here are the text that the premium screen's buy button shows.
        store.addProduct(PREMIUM, "Premium version", "1,99 €");
        ComponentName name = new ComponentName("com.android.vending", InAppBillingService.class.getName());
        ShadowPackageManager packageManager = Shadows.shadowOf(app.getPackageManager());
        // Binding needs an installed service that answers the BIND action; the filter below makes
        // the intent resolve to this component.
        packageManager.addServiceIfNotPresent(name);
        packageManager.addIntentFilterForService(name, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        // Any bind to this component is handed the given object, so every call of the client
        // reaches the test's store.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(name, store);
        return store;
    }

    /** Connects as the start does: once ready, the owned purchases are loaded. */
    BillingClient connect() {
        BillingClient client = new BillingClient(app, new ResultListener(12), updates::incrementAndGet);
        // The query runs only inside the ready callback; 12 and 13 are simply the values passed to
        // the two listeners.
        client.startConnection(() -> client.queryInAppPurchases(loads::incrementAndGet), new ResultListener(13));
        return client;
    }

    /** Runs the main looper until the condition holds (background billing threads answer there). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Tries for about 5 s, then asserts once more, so a timeout fails the test as an
        // assertion.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    static boolean logged(String text) {
        // Matches warning-level entries only, by substring, under the tag used for these failure
        // logs.
        return ShadowLog.getLogsForTag("ResultListener").stream().anyMatch(item -> item.type == Log.WARN && item.msg.contains(text));
    }

    @Test
    public void premiumNeedsThePremiumProductNotPending() throws Exception {
        PurchaseChecker.purchases.add(new Purchase("{\"productId\":\"com.callelin.udpdisplay.other\"}"));
        // a productIds array counts before productId
        PurchaseChecker.purchases.add(new Purchase("{\"productIds\":[\"a\"],\"productId\":\"" + PREMIUM + "\"}"));
        // a pending purchase (state 4) is not yet premium
        PurchaseChecker.purchases.add(new Purchase("{\"productIds\":[\"a\",\"" + PREMIUM + "\"],\"purchaseState\":4}"));
        assertFalse(PurchaseChecker.hasPremiumPurchase());
        // The premium id inside productIds with state 0 is a completed purchase, so the check now
        // passes.
        PurchaseChecker.purchases.add(new Purchase("{\"productIds\":[\"a\",\"" + PREMIUM + "\"],\"purchaseState\":0}"));
        assertTrue(PurchaseChecker.hasPremiumPurchase());
    }

    @Test
    public void storeThatDoesNotAnswerTimesOutWithoutTouchingPurchases() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        registerStore(app, new InAppBillingService() {
            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
                try {
                    // Blocks the billing thread until the test releases it, so the query cannot
                    // answer in time.
                    release.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return super.getPurchases(apiVersion, packageName, type, continuationToken);
            }
        });
        // A purchase cached before connecting, used to show that the timeout leaves it alone.
        PurchaseChecker.purchases.add(new Purchase("{\"productId\":\"" + PREMIUM + "\"}"));
        connect();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Moving the looper 30 s ahead passes the client's wait limit, which logs code -3.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(logged("billing failed: -3"));
        release.countDown();
        // Gives the released thread time to return its late answer before the looper is idled.
        Thread.sleep(100);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // the cancelled query neither answers nor clears the cached purchases
        assertEquals(0, loads.get());
        assertTrue(PurchaseChecker.hasPremiumPurchase());
    }

    @Test
    public void withoutStoreNothingIsQueriedAndAPurchaseCannotStart() throws Exception {
        BillingClient client = connect();
        // With no service registered, the connection fails and logs code 3.
        await(() -> logged("billing failed: 3"));
        assertFalse(client.isReady);
        // State 0 is what the delegate holds after this failed connection.
        assertEquals(0, client.delegate.state);
        client.queryInAppPurchases(loads::incrementAndGet);
        // the purchases-updated listener is told at once
        client.delegate.launchBillingFlow(null, new ProductInfo("{\"productId\":\"" + PREMIUM + "\"}"));
        await(() -> logged("purchase failed: -1"));
        assertEquals(0, loads.get());
        // Neither counter moves: the query got no answer and the purchases-updated listener was
        // not called.
        assertEquals(0, updates.get());
    }
}
