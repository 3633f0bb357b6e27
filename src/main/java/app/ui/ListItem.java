package app.ui;

import app.collections.FloatArrayList;
import app.collections.FloatList;
import app.collections.IntArrayList;
import app.collections.IntList;
import app.manifest.Label;
import app.manifest.Manifest;

/**
 * Copies row i from the manifest's parallel lists. The title through note lists must all contain
 * index i.
 */
public final class ListItem {
    public final String title;
    public final String tag;
    public final String author;
    public final String genre;
    public final String keyword;
    public final String note;
    public final String label;
    public final String manifestTitle;
    public final int size;
    public final boolean enabled;

    public ListItem(Manifest m, int i) {
        this.title = (String) m.titles.get(i);
        this.tag = (String) m.tags.get(i);
        this.author = (String) m.authors.get(i);
        this.genre = (String) m.genres.get(i);
        this.keyword = (String) m.keywords.get(i);
        this.note = (String) m.notes.get(i);
        IntList sizes = m.sizes;
        // When sizes is shorter than i + 1, the size falls back to 0.
        this.size = ((IntArrayList) sizes).size > i ? ((IntArrayList) sizes).getInt(i) : 0;
        this.enabled = m.enabled;
        this.manifestTitle = m.title;
        // An empty items list gives the default label. A non-empty list must contain index i.
        this.label = (m.items.size() == 0 ? Label.DEFAULT_INSTANCE : (Label) m.items.get(i)).label;
        if (m.links.size() > i) {
            String l = (String) m.links.get(i);
        }
        FloatList w = m.weights;
        if (((FloatArrayList) w).size > i) {
            FloatArrayList weights = (FloatArrayList) w;
            weights.ensureIndexInRange(i);
            float f = weights.values[i];
        }
        if (m.aliases.size() > i) {
            String o = (String) m.aliases.get(i);
        }
        if (m.extras.size() > i) {
            String x = (String) m.extras.get(i);
        }
    }
}
