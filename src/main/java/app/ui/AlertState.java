/*
 * Holds shared static state: an untyped cache map, key set and nullable pending count.
 */
package app.ui;

import java.util.HashMap;
import java.util.HashSet;

public abstract class AlertState {
    public static final HashMap cache = new HashMap();

    public static final HashSet keys = new HashSet();

    public static Integer pendingCount;
}
