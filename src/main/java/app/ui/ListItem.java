/*
 * Copies entry i out of a Manifest's parallel lists into one flat record, along with manifest-wide
 * fields such as its name and enabled flag.
 */
package app.ui;

import app.collections.FloatArrayList;
import app.collections.FloatList;
import app.collections.IntArrayList;
import app.collections.IntList;
import app.manifest.Label;
import app.manifest.Manifest;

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
    // Which of the links, aliases and extras lists holds the icon URL, the description and the
    // image URL is not known from the code; this order is assumed.
    public final String iconUrl;
    public final String description;
    public final String imageUrl;

    public ListItem(Manifest m, int i) {
        // These lists are read at i with no length check, so each must have an entry there.
        this.title = (String) m.titles.get(i);
        this.tag = (String) m.tags.get(i);
        this.author = (String) m.authors.get(i);
        this.genre = (String) m.genres.get(i);
        this.keyword = (String) m.keywords.get(i);
        this.note = (String) m.notes.get(i);
        IntList sizes = m.sizes;
        // Size falls back to 0 when i is not below the list's c.
        this.size = ((IntArrayList) sizes).c > i ? ((IntArrayList) sizes).getInt(i) : 0;
        this.enabled = m.enabled;
        this.manifestTitle = m.name;
        // An empty items list yields the default label's name; otherwise item i is used without a
        // check.
        this.label = (m.items.size() == 0 ? Label.DEFAULT_INSTANCE : (Label) m.items.get(i)).name;
        // These optional fields become null when their list has no entry at i.
        this.iconUrl = m.links.size() > i ? (String) m.links.get(i) : null;
        FloatList w = m.weights;
        if (((FloatArrayList) w).c > i) {
            FloatArrayList weights = (FloatArrayList) w;
            weights.ensureIndexInRange(i);
            float f = weights.b[i];
        }
        this.description = m.aliases.size() > i ? (String) m.aliases.get(i) : null;
        this.imageUrl = m.extras.size() > i ? (String) m.extras.get(i) : null;
    }
}
