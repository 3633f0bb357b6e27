// Stand-in: shaded protobuf-lite runtime (copy used by app.proto.ProtoMessage), joined to the s.* classes.
package serialization;

/** ProtobufArrayList (s.k0_2). */
public abstract class ProtoArrayList extends app.proto.runtime.ProtoArrayList {
    public static final ProtoArrayList EMPTY = s.k0_2.emptyList();
}
