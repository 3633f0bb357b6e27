// Stand-in: shaded protobuf-lite runtime (copy used by app.proto.ProtoMessage), joined to the s.* classes.
package serialization;

/** LiteralByteString. */
public class ArrayBackedBytes extends ProtoBytes {
    public ArrayBackedBytes(com.google.protobuf.ByteString bytes) {
        super(bytes);
    }
}
