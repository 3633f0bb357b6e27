// Stand-in: shaded protobuf-lite runtime, descriptive name of a class the s.* runtime implements.
package app.encoding;

/** ByteString.copyFrom. */
public final class ByteStrings {
    private ByteStrings() {
    }

    public static ByteData copyFrom(byte[] data, int offset, int length) {
        return new ByteData(com.google.protobuf.ByteString.copyFrom(data, offset, length));
    }
}
