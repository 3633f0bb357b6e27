// Stand-in: shaded protobuf-lite runtime (outside code under its shaded name); the wire layer is protobuf-javalite.
package s;

/** ByteString of the shaded runtime. */
public class j extends app.proto.runtime.LiteralByteString {
    public static final j b = new j(com.google.protobuf.ByteString.EMPTY);

    public j(com.google.protobuf.ByteString bytes) {
        super(bytes);
    }
}
