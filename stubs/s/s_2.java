// Stand-in: shaded protobuf-lite runtime (outside code under its shaded name); the wire layer is protobuf-javalite.
package s;

import java.util.Arrays;

/** FloatArrayList over float[] b with size c; d is the shared frozen empty list. */
public final class s_2 extends weights.WeightTable implements d0_2 {
    public static final s_2 d = new s_2(new float[0], 0);
    static {
        d.a = false;
    }

    private s_2(float[] values, int size) {
        b = values;
        c = size;
    }

    @Override
    public s_2 i(int capacity) {
        if (capacity < c) {
            throw new IllegalArgumentException();
        }
        return new s_2(Arrays.copyOf(b, capacity), c);
    }

    /** ensureIndexInRange */
    public void k(int index) {
        if (index < 0 || index >= c) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + c);
        }
    }

    @Override
    public void ensureIndexInRange(int index) {
        k(index);
    }

    @Override
    public void setIndex(int index) {
        k(index);
    }

    /** Inserts value at index (index c appends). */
    public void j(int index, float value) {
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
        k(index);
        return b[index];
    }

    @Override
    public int size() {
        return c;
    }

    @Override
    public void add(int index, Object element) {
        j(index, ((Float) element).floatValue());
    }
}
