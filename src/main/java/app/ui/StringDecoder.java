package app.ui;

/**
 * The SDK's hidden strings (a prefs name and two class names probed by the usage vector). Their
 * encoded values are not part of this build, so decode names nothing and the probes find nothing.
 */
public final class StringDecoder {
    public static final int PREFS_NAME = 0;
    public static final int FIRST_CLASS = 1;
    public static final int SECOND_CLASS = 2;

    public static String decode(int id) {
        return "";
    }
}
