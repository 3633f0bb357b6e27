/*
 * Holds one shared purchase list, which ResponseHandler replaces under the class lock.
 */
package billing;

import java.util.Vector;

public abstract class PurchaseCache {

    public static final Vector purchases = new Vector();
}
