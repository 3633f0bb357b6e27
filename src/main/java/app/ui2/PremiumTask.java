/*
 * Runnable for the premium screen's follow-up work, chosen by an action code. SHOW_CONTENT only
 * re-posts a SHOW_DETAILS task to the UI thread, where all view changes happen. SHOW_DETAILS
 * rebuilds the premium layout and labels and wires the buy button from the cached product entry.
 * Any other code refreshes the screen, but only once a premium purchase exists.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.dispatch.PriceInfo;
import app.dispatch.ProductInfo;
import app.ui.base.ActionClickListener;
import app.ui.base.ErrorToast;
import app.views.ActivityHost;
import billing.PurchaseCache;
import billing.PurchaseChecker;

import com.callelin.udpdisplay.R;

import java.util.Iterator;
import java.util.Vector;

public final class PremiumTask implements Runnable {

    public static final int SHOW_CONTENT = 0,
        SHOW_DETAILS = 1,
        REFRESH = 2;


    final int action;
    final PremiumScreen screen;

    public PremiumTask(PremiumScreen screen, int action) {
        this.screen = screen;
        this.action = action;
    }

    @Override
    public final void run() {
        int action = this.action;

        switch (action) {

            case SHOW_CONTENT: {
                ActivityHost.runOnUiThread(new PremiumTask(this.screen, SHOW_DETAILS));
                break;
            }
            case SHOW_DETAILS: {
                PremiumScreen view = this.screen;
                ViewGroup container = view.findViewById(R.id.appbase_ll_content);
                container.removeAllViews();

                int layoutResId = R.layout.layout_cv_premium_version;
                View.inflate(ActivityHost.getActivity(), layoutResId, container);

                Vector<ProductInfo> products = PurchaseCache.purchases;
                ProductInfo product = null;
                // The scan holds the PurchaseCache class monitor and stops at the first entry
                // whose productId is the premium id; if none matches, product stays null.
                synchronized (PurchaseCache.class) {
                    Iterator<ProductInfo> iterator = products.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            product = null;
                            break;
                        }

                        ProductInfo next = iterator.next();
                        if ("com.callelin.udpdisplay.premium".equals(next.productId)) {
                            product = next;
                            break;
                        }
                    } while (true);
                }
                // A missing product or price shows an error toast and leaves the freshly inflated
                // button with its layout text and no click listener.
                if (product == null) {
                    ActivityHost.runOnUiThread(
                            new ErrorToast("productDetails == null", 0));
                    break;
                }
                PriceInfo priceInfo = product.getPriceInfo();
                if (priceInfo == null) {
                    ActivityHost.runOnUiThread(
                            new ErrorToast("otpDetails == null", 0));
                    break;
                }
                // The label puts the title and price on two lines, for example title "Premium" and
                // price "1,99 €" give "Premium\n1,99 €".
                String buttonText = product.title + '\n' + priceInfo.formattedPrice;
                Button buyButton = view.findViewById(R.id.btn_buy_product);
                buyButton.setText(buttonText);
                ActionClickListener clickListener = new ActionClickListener(
                        3, view, product);
                buyButton.setOnClickListener(clickListener);
                break;
            }
            default: {
                // REFRESH rebuilds the screen only when a premium purchase now exists; otherwise
                // the screen is left as it is.
                if (PurchaseChecker.hasPremiumPurchase()) {
                    this.screen.refresh();
                }
                break;
            }

        }
    }
}
