package imagecache;

/**
 * Receives the SDK's reports: level 3 warnings, level 2 errors.
 */
public interface Logger {
    void log(int level, String message);
}
