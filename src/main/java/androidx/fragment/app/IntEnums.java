package androidx.fragment.app;

/**
 * The build's int-enum helpers (not androidx): enum values are passed as their numbers.
 */
public final class IntEnums {

    /** Ping type as a Record level. */
    public static int recordLevel(int type) {
        return type;
    }

    /** Event kind as a TimedRecord kind. */
    public static int timedRecordKind(int kind) {
        return kind;
    }

    /** App-alert store number as the screen type of offerwall options. */
    public static app.api.ScreenType screenType(int store) {
        app.api.ScreenType[] types = app.api.ScreenType.values();
        return store < types.length ? types[store] : null;
    }

    /** Marks a path that cannot be reached; the caller throws next. */
    public static void unreachable(Object unused) {
    }

    /** Name of an InterstitialBuilder state, for error texts. */
    public static String stateName(int state) {
        return String.valueOf(state);
    }

    /** Image URL size suffix format (index 3: height). */
    public static String sizeSuffixFormat(int index) {
        return "=h%d";
    }
}
