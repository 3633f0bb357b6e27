/*
 * Supplier contract whose single no-argument get returns a value typed as Object.
 */
package imagecache;

public interface ValueSupplier {
    Object get();
}
