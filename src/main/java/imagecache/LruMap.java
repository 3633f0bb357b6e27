/*
 * A LinkedHashMap that drops its eldest entry once it holds more than 100 entries.
 */
package imagecache;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruMap extends LinkedHashMap {

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        return size() > 100;
    }
}
