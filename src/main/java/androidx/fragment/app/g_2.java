package androidx.fragment.app;

/**
 * The build's int-enum helpers (not androidx): enum values are passed as their numbers.
 */
public final class g_2 {

    /** Ping type as a Record level. */
    public static int c(int type) {
        return type;
    }

    /** Event kind as a TimedRecord kind. */
    public static int f(int kind) {
        return kind;
    }

    /** App-alert store number as the screen type of offerwall options. */
    public static app.api.ScreenType l(int store) {
        app.api.ScreenType[] types = app.api.ScreenType.values();
        return store < types.length ? types[store] : null;
    }

    /** Marks a path that cannot be reached; the caller throws next. */
    public static void h(Object unused) {
    }

    /** Name of an InterstitialBuilder state, for error texts. */
    public static String n(int state) {
        return String.valueOf(state);
    }

    /** Image URL size suffix format (index 3: height). */
    public static String b(int index) {
        return "=h%d";
    }
}
