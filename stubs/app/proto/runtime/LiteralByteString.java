// Stand-in: shaded protobuf-lite runtime, descriptive name of a class the s.* runtime implements.
package app.proto.runtime;

/** ByteString over protobuf-javalite's ByteString. */
public class LiteralByteString extends ByteString {
    public final com.google.protobuf.ByteString bytes;

    public LiteralByteString(byte[] data) {
        this(com.google.protobuf.ByteString.copyFrom(data));
    }

    public LiteralByteString(com.google.protobuf.ByteString bytes) {
        this.bytes = bytes;
    }

    @Override
    public int size() {
        return bytes.size();
    }

    @Override
    public byte byteAt(int index) {
        return bytes.byteAt(index);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LiteralByteString && bytes.equals(((LiteralByteString) other).bytes);
    }

    @Override
    public int hashCode() {
        return bytes.hashCode();
    }
}
