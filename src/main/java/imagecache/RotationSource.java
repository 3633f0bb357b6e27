/*
 * Marker interface with no methods; implementing it adds no behaviour of its own.
 */
package imagecache;

public interface RotationSource {
}
