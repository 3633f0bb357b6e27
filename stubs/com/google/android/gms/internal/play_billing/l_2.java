// Stand-in for the Play Billing library's array-backed immutable list (outside code).
package com.google.android.gms.internal.play_billing;

public final class l_2 extends g_2 {

    /** The empty list. */
    public static final l_2 e = new l_2(new Object[0]);

    private final Object[] elements;

    l_2(Object[] elements) {
        this.elements = elements;
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
