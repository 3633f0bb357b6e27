/*
 * Marker type: a ResultCallback that declares no members of its own.
 */
package app.billing;

import app.billing.base.ResultCallback;

public interface PurchaseFlow extends ResultCallback {

}
