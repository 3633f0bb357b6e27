// Stand-in: shaded protobuf-lite runtime (copy used by app.proto.ProtoMessage), joined to the s.* classes.
package serialization;

/** Internal.ProtobufList (s.f0_2). */
public interface ProtoList extends java.util.List {
}
