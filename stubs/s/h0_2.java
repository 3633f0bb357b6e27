// Stand-in: shaded protobuf-lite runtime (outside code under its shaded name); the wire layer is protobuf-javalite.
package s;

/** InvalidProtocolBufferException of the shaded runtime. */
public class h0_2 extends protolite.ProtoParseException {
    public h0_2(String description) {
        super(description);
    }
}
