package imagecache;

import java.util.Collections;
import java.util.List;

/**
 * Image hosts that accept a size suffix (=sNNN) on their paths. None is known, so only paths that
 * already carry a suffix are rescaled.
 */
public final class ImageSources {
    public static final List hostSuffixes = Collections.EMPTY_LIST;
}
