// Stand-in: shaded protobuf-lite runtime (copy used by app.proto.ProtoMessage), joined to the s.* classes.
package serialization;

/** MergeFromVisitor: the one instance is s.y_2.a. */
public final class MergeVisitor {
    public static final FieldVisitor INSTANCE = s.y_2.a;

    private MergeVisitor() {
    }
}
