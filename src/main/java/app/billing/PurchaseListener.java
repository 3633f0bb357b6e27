/*
 * Marker type: a ResultListener that declares no members of its own.
 */
package app.billing;

import app.billing.base.ResultListener;

public interface PurchaseListener extends ResultListener {

}
