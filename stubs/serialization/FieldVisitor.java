// Stand-in: shaded protobuf-lite runtime (copy used by app.proto.ProtoMessage), joined to the s.* classes.
package serialization;

/** Visitor (implemented by s.y_2). */
public interface FieldVisitor {
    int visitInt(boolean present, int mine, boolean otherPresent, int other);

    long visitLong(boolean present, long mine, boolean otherPresent, long other);

    String visitString(boolean present, String mine, boolean otherPresent, String other);

    boolean visitBoolean(boolean present, boolean mine, boolean otherPresent, boolean other);

    ProtoBytes visitBytes(boolean present, ProtoBytes mine, boolean otherPresent, ProtoBytes other);

    IntValueList visitIntList(IntValueList mine, IntValueList other);

    ProtoList visitList(ProtoList mine, ProtoList other);
}
