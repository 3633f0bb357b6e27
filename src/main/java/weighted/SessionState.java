package weighted;

import java.util.ArrayList;

/**
 * The slots of a mediation session and the one being shown.
 */
public final class SessionState {
    public Slot current;
    public boolean finished;
    public final ArrayList slots = new ArrayList();
}
