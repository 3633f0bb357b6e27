/*
 * Holds a table, filled once at class load, that turns each s.z_2 ordinal into the case number
 * Ping.f switches on.
 */
package app.manifest;

/**
 * Maps the ordinals of {@code s.z_2} to the case numbers used when dispatching on it.
 */
public abstract class EnumSwitchMap {
    /**
     * Slots not set below stay 0, which no case matches, so Ping.f throws
     * UnsupportedOperationException for them.
     */
    public static final int[] $SwitchMap$s$z_2 = new int[s.z_2.values().length];

    static {
        try {
            // Ordinal 4 leads to case 1, where Ping.f builds a new Ping.
            $SwitchMap$s$z_2[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$s$z_2[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$s$z_2[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$s$z_2[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$s$z_2[1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$s$z_2[2] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$s$z_2[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$s$z_2[7] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
