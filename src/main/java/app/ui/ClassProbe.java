package app.ui;

import java.util.Collections;
import java.util.List;

/**
 * Classes probed for the usage vector (none are known to this build).
 */
public final class ClassProbe {
    public static final List entries = Collections.emptyList();
}
