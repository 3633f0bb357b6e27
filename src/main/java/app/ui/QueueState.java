/*
 * Mutable holder of a position, pending and completed lists, and an enabled flag starting true.
 */
package app.ui;

import java.util.ArrayList;

public final class QueueState {
    public int position;
    public final ArrayList pending = new ArrayList();
    public final ArrayList completed = new ArrayList();
    public boolean enabled = true;
}
