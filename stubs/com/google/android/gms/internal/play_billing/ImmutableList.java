// Stand-in for the Play Billing library's shaded immutable list (outside code).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;

public abstract class ImmutableList extends AbstractList {

    /** An immutable copy of the given elements. */
    public static ImmutableList copyOf(Collection elements) {
        return new RegularImmutableList(elements.toArray());
    }
}
