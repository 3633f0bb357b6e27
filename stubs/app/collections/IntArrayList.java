// Stand-in: shaded protobuf-lite runtime, descriptive name of a class the s.* runtime implements.
package app.collections;

/** IntArrayList (s.c0_2): values b, size c. */
public abstract class IntArrayList extends s.h_2 implements IntList {
    public int[] b;
    public int c;

    public abstract int getInt(int index);
}
