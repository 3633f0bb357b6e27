// Stand-in: shaded protobuf-lite runtime (copy used by app.proto.ProtoMessage), joined to the s.* classes.
package serialization;

/** IntArrayList (s.c0_2). */
public abstract class ArrayIntList extends app.collections.IntArrayList implements IntValueList {
    public static final ArrayIntList EMPTY = s.c0_2.emptyList();

    public abstract void addInt(int value);
}
