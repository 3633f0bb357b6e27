// Stand-in for the Play Billing library's shaded immutable list (outside code).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;

public abstract class g_2 extends AbstractList {

    /** An immutable copy of the given elements. */
    public static g_2 m(Collection elements) {
        return new l_2(elements.toArray());
    }
}
