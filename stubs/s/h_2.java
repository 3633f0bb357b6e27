// Stand-in: shaded protobuf-lite runtime (outside code under its shaded name); the wire layer is protobuf-javalite.
package s;

/** AbstractProtobufList: a is the mutable flag, cleared when the message is made immutable. */
public abstract class h_2 extends serialization.BaseProtoList implements f0_2 {
    protected void ensureIsMutable() {
        if (!a) {
            throw new UnsupportedOperationException();
        }
    }
}
