// Stand-in for the Play Billing library's array-backed immutable list (outside code).
package com.google.android.gms.internal.play_billing;

public final class RegularImmutableList extends ImmutableList {

    /** The empty list. */
    public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0]);

    private final Object[] elements;

    RegularImmutableList(Object[] elements) {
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
