// Stand-in: shaded protobuf-lite runtime, descriptive name of a class the s.* runtime implements.
package app.collections;

/** FloatArrayList (s.s_2): values b, size c. */
public abstract class FloatArrayList extends s.h_2 implements FloatList {
    public float[] b;
    public int c;

    public abstract void ensureIndexInRange(int index);
}
