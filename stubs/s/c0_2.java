// Stand-in: shaded protobuf-lite runtime (outside code under its shaded name); the wire layer is protobuf-javalite.
package s;

import java.util.Arrays;

/** IntArrayList over int[] b with size c; d is the shared frozen empty list. */
public final class c0_2 extends serialization.ArrayIntList implements e0_2 {
    public static final c0_2 d = emptyList();

    /** A new frozen empty list. */
    public static c0_2 emptyList() {
        c0_2 list = new c0_2(new int[0], 0);
        list.a = false;
        return list;
    }

    private c0_2(int[] values, int size) {
        b = values;
        c = size;
    }

    @Override
    public c0_2 i(int capacity) {
        if (capacity < c) {
            throw new IllegalArgumentException();
        }
        return new c0_2(Arrays.copyOf(b, capacity), c);
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= c) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + c);
        }
    }

    public int k(int index) {
        checkIndex(index);
        return b[index];
    }

    @Override
    public int getInt(int index) {
        return k(index);
    }

    public void l(int value) {
        add(c, value);
    }

    @Override
    public void addInt(int value) {
        l(value);
    }

    private void add(int index, int value) {
        ensureIsMutable();
        if (index < 0 || index > c) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + c);
        }
        if (c == b.length) {
            b = Arrays.copyOf(b, c * 3 / 2 + 1);
        }
        System.arraycopy(b, index, b, index + 1, c - index);
        b[index] = value;
        c++;
        modCount++;
    }

    @Override
    public Object get(int index) {
        return k(index);
    }

    @Override
    public int size() {
        return c;
    }

    @Override
    public void add(int index, Object element) {
        add(index, ((Integer) element).intValue());
    }
}
