/*
 * Process-wide registry in which entries maps each session id to its SessionEntry and results maps
 * the id to its latest FillResult. Every method is synchronized on the single instance, so calls
 * from different threads don't interleave.
 */
package weighted;

import java.util.HashMap;

/**
 * The running mediation sessions by id, with their results. Callers lock on the instance.
 */
public final class ActiveSessions {
    public static final ActiveSessions instance = new ActiveSessions();
    public final HashMap entries = new HashMap();
    public final HashMap results = new HashMap();

    public static ActiveSessions getInstance() {
        return instance;
    }

    public synchronized SessionEntry find(String id) {
        return (SessionEntry) this.entries.get(id);
    }

    public synchronized void update(SessionEntry entry) {
        // Keyed by entry.id, so a later entry with the same id replaces the earlier one.
        this.entries.put(entry.id, entry);
    }

    public synchronized void remove(String id) {
        this.entries.remove(id);
    }

    public synchronized void reportResult(String id, s.j extras, FillResult result) {
        // A later result for the same id overwrites the earlier one; remove clears only entries,
        // not results.
        this.results.put(id, result);
    }
}
