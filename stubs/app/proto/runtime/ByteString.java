// Stand-in: shaded protobuf-lite runtime, descriptive name of a class the s.* runtime implements.
package app.proto.runtime;

/** Immutable bytes, equal by content. */
public abstract class ByteString {
    public static final ByteString EMPTY = new LiteralByteString(com.google.protobuf.ByteString.EMPTY);

    public abstract int size();

    public abstract byte byteAt(int index);
}
