// Stand-in: shaded protobuf-lite runtime (copy used by app.proto.ProtoMessage), joined to the s.* classes.
package serialization;

/** Internal.IntList (s.e0_2). */
public interface IntValueList extends ProtoList {
}
