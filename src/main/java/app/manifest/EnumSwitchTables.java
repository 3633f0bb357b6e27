/*
 * Holds two ordinal-to-case tables built once at class load; Paging.f and Profile.f switch on
 * $SwitchMap$s$z_2, whose eight entries equal those in EnumSwitchMap.
 */
package app.manifest;

/**
 * Switch tables mapping enum ordinals to case numbers.
 */
public abstract class EnumSwitchTables {
    /**
     * Length comes from the array util.EnumValues.values(3) returns; the steps below send ordinal
     * i to case i + 1 for i up to 2.
     */
    public static final int[] valueSwitch = new int[util.EnumValues.values(3).length];
    public static final int[] $SwitchMap$s$z_2;

    static {
        try {
            valueSwitch[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            valueSwitch[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            valueSwitch[2] = 3;
        } catch (NoSuchFieldError e) {}
        // Slots this block leaves unset stay 0, which reaches the default branch of the f methods
        // that read this table.
        $SwitchMap$s$z_2 = new int[s.z_2.values().length];
        try {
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
