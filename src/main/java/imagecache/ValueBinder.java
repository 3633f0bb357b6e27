package imagecache;

/**
 * A callback that binds a loaded value (ImageLoader hands it the bitmap as a ResultCallback).
 */
public interface ValueBinder extends ResultCallback {
    void bind(Object value);

    @Override
    default void onResult(Object value) {
        bind(value);
    }
}
