/*
 * Premium-upgrade screen. When a premium purchase exists, refresh shows the owned text and hides
 * the buy button. When the billing client is missing or not ready, it shows an error on the
 * button. Otherwise it starts a product-details query for the premium product. The query's outcome
 * goes to a ResponseHandler that wraps a PremiumTask with SHOW_CONTENT, and that task later labels
 * the buy button. Failures that occur before the query starts are reported at once through the
 * same handler with an empty list.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.internal.play_billing.BillingLogger;
import com.callelin.udpdisplay.R;

import app.dispatch.BillingConnection;
import app.dispatch.BillingResponses;
import app.dispatch.BillingResult;
import app.dispatch.BillingResults;
import app.dispatch.ConnectTask;
import app.dispatch.ProductInfo;
import app.dispatch.ProductListBuilder;
import app.dispatch.ProductRequest;
import app.dispatch.ProductRequestBuilder;
import app.dispatch.ProductRequestParams;
import app.dispatch.TaskDispatcher;
import app.ui.AppbaseUtils;
import app.ui.base.BaseScreen;
import app.views.ActivityHost;
import billing.BillingClient;
import billing.PurchaseChecker;
import billing.ResponseHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public final class PremiumScreen extends BaseScreen {

    public static final int DEFAULT_MODE = 0;


    public PremiumScreen() {
        setTitle(R.string.title_premium_version);
        setTitleIcon(R.drawable.ic_diamond_1);
        View menuButton = findViewById(R.id.appbase_btn_menu);
        // INVISIBLE hides the menu button but keeps its layout space, so the title row does not
        // shift.
        menuButton.setVisibility(View.INVISIBLE);
    }


    @Override
    public final void refresh() {
        super.refresh();

        if (PurchaseChecker.hasPremiumPurchase()) {

            // already owned: show the premium layout
            int layoutResId = R.layout.layout_cv_premium_version;
            ViewGroup container = findViewById(R.id.appbase_ll_content);
            container.removeAllViews();
            View.inflate(ActivityHost.getActivity(), layoutResId, container);

            // hide btn_buy_product, show the "owned" intro text
            View buyButton = findViewById(R.id.btn_buy_product);
            // GONE removes the buy button from the layout entirely for an owned purchase.
            buyButton.setVisibility(View.GONE);
            TextView textView = findViewById(R.id.tv_pv_intro);
            int resid = R.string.premium_version_intro_owned;
            textView.setText(resid);

        } else {

            BillingClient billingClient = AppbaseUtils.dialogHost;

            // A null client or one that is not ready gets the unavailable layout, and no query is
            // attempted.
            if (billingClient == null || !billingClient.isReady) {
                showBillingUnavailable();
                return;
            }

            String[] productIds = {
                    "com.callelin.udpdisplay.premium"
            };
            int action = PremiumTask.SHOW_CONTENT;
            PremiumTask callback = new PremiumTask(this, action);

            // get product details
            BillingConnection dispatcher = billingClient.delegate;
            if (dispatcher.isConnected()) {
                ArrayList<ProductRequest> products = new ArrayList<>();
                for (int i = 0; i < productIds.length; ++i) {
                    String id = productIds[i];
                    ProductRequestBuilder productBuilder = new ProductRequestBuilder(0);
                    productBuilder.productId = id;
                    productBuilder.productType = "inapp";
                    products.add(productBuilder.build());
                }

                // The extra request asks for a random id, for example "<packageName>.random12345";
                // Math.abs leaves Integer.MIN_VALUE negative, so the suffix can carry a minus
                // sign.
                Random random = new Random(System.currentTimeMillis());
                int num = Math.abs(random.nextInt());
                String dummyId = billingClient.packageName + ".random" + num;
                ProductRequestBuilder productBuilder = new ProductRequestBuilder(0);
                productBuilder.productId = dummyId;
                productBuilder.productType = "inapp";
                products.add(productBuilder.build());

                ProductListBuilder paramsBuilder = new ProductListBuilder();
                // The list must be non-empty and, ignoring play_pass_subs, hold a single product
                // type; both requests here are "inapp", so productTypes ends with exactly one
                // entry.
                if (products.isEmpty()) {
                    throw new IllegalArgumentException("Product list cannot be empty.");
                }
                Set<String> productTypes = new HashSet<>();

                for (ProductRequest product : products) {
                    if (!"play_pass_subs".equals(product.productType)) {
                        productTypes.add(product.productType);
                    }
                }

                if (productTypes.size() > 1) {
                    throw new IllegalArgumentException("All products should be of the same product type.");
                }

                paramsBuilder.productList = com.google.android.gms.internal.play_billing.ImmutableList.copyOf(products);
                ProductRequestParams params = new ProductRequestParams(paramsBuilder);
                ResponseHandler onResponse = new ResponseHandler(billingClient, callback);

                BillingResult result;
                ArrayList<ProductInfo> results = new ArrayList<>();

                // report an empty result if the query can't be started
                if (!dispatcher.isConnected()) {
                    result = BillingResponses.disconnected;
                    dispatcher.logResponse(BillingResults.responseLog(2, 7, result));
                }
                else if (!dispatcher.productDetailsSupported) {
                    BillingLogger.warn("BillingClient", "Querying product details is not supported.");
                    result = BillingResponses.FEATURE_NOT_SUPPORTED;
                    dispatcher.logResponse(BillingResults.responseLog(20, 7, result));
                }

                else {
                    // submit is given the query task, a 30000 ms value, a second task built from
                    // the same handler, and the dispatcher's callback handler. A non-null return
                    // ends refresh here and leaves the answer to onResponse. A null return reports
                    // the dispatcher's current error instead.
                    if (dispatcher.submit(new ConnectTask(dispatcher, params, onResponse, 0), 30000L,
                            new TaskDispatcher(1, dispatcher, onResponse), dispatcher.callbackHandler()) != null) {
                        return;
                    }
                    result = dispatcher.currentErrorResult();
                    dispatcher.logResponse(BillingResults.responseLog(25, 7, result));
                }
                // Reached only on failure: the callback receives the failing result and an empty
                // product list.
                onResponse.onPurchasesLoaded(result, results);
            }

        }
    }


    /**
     * Inflates the premium layout and replaces the buy button's label with the billing-unavailable
     * text; no click listener is set here.
     */
    public final void showBillingUnavailable() {

        ViewGroup container = findViewById(R.id.appbase_ll_content);
        container.removeAllViews();

        int layoutResId = R.layout.layout_cv_premium_version;
        View.inflate(ActivityHost.getActivity(), layoutResId, container);

        Button button = findViewById(R.id.btn_buy_product);
        int textRes = R.string.err_billing_unavailable;
        button.setText(textRes);
    }

}
