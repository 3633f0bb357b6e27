package weighted;

import java.util.ArrayList;

/**
 * The record of one session: its phase and the events logged for it (network extras with a code).
 */
public final class SessionEntry {
    public final String id;
    public int phase;
    public final ArrayList events = new ArrayList();

    public SessionEntry(String id) {
        this.id = id;
    }

    public void log(s.j extras, int code) {
        this.events.add(new Object[]{extras, code});
    }
}
