package imagecache;

/**
 * Source of an id value.
 */
public interface ValueSource {
    Object getInstanceId();
}
