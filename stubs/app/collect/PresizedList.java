// Stand-in: list helper of the shaded libraries (an ArrayList made with its capacity).
package app.collect;

import java.util.ArrayList;

public class PresizedList extends ArrayList {
    public PresizedList(int capacity) {
        super(capacity);
    }
}
