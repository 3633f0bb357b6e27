// Stand-in: shaded protobuf-lite runtime (outside code under its shaded name); the wire layer is protobuf-javalite.
package s;

/** Internal.ProtobufList. */
public interface f0_2 extends java.util.List, app.proto.runtime.ProtoList, app.data.ProtobufList,
        serialization.ProtoList {
    /** mutableCopyWithCapacity */
    f0_2 i(int capacity);
}
