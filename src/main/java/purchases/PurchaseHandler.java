package purchases;

/**
 * Runs after the owned purchases were reloaded following a purchase.
 */
public interface PurchaseHandler extends Runnable {
}
