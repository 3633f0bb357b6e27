/*
 * Caches a value from a delegate supplier using double-checked locking on the volatile field.
 */
package imagecache;

public final class LazyValue implements ValueSupplier {

    public volatile Object value;
    public final ValueSupplier delegate;
    public volatile boolean initialized = false;

    public LazyValue(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        Object v = this.value;
        if (v == null) {
            synchronized (this) {
                v = this.value;
                // If the delegate returns null, initialized is still set but the value stays null
                // and is fetched again on the next call.
                if (v == null) {
                    v = this.delegate.get();
                    this.value = v;
                    initialized = true;
                }
            }
        }
        return v;
    }
}
