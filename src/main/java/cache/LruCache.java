/*
 * Wraps one LinkedHashMap chosen by kind and renders it as an ampersand-joined "key=value" string
 * in map order. A static helper sets a view's four margins. The map type is fixed at construction
 * and never changes afterwards.
 */
package cache;

import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Map;

import imagecache.LruMap;

/**
 * Holder of a map: kind 12 is the bounded image cache (at most 100 entries), kind 7 collects
 * "k=v&..." extras. The owner is kept for the caller.
 */
public final class LruCache {
    public final int kind;
    public final Object owner;
    public final LinkedHashMap map;

    public LruCache(int kind) {
        this(kind, null);
    }

    public LruCache(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        // Only the exact value 12 selects the LruMap. Every other kind, including 7, gets a plain
        // LinkedHashMap that keeps insertion order.
        this.map = kind == 12 ? new LruMap() : new LinkedHashMap();
    }

    public final void put(String key, String value) {
        map.put(key, value);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        for (Object item : map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            // The separator goes before every entry but the first, so entries a→1 and b→2 give
            // "a=1&b=2", and an empty map gives an empty result.
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Keys and values are appended unescaped.
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }

    public static void applyMargins(View view, int left, int top, int right, int bottom, Object unused) {
        // The view's layout params must be MarginLayoutParams, or the cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        // Setting the params back makes the view request a layout with the new margins.
        view.setLayoutParams(params);
    }
}
