// Stand-in: shaded protobuf-lite runtime, descriptive name of a class the s.* runtime implements.
package app.encoding;

/** ByteString made by ByteStrings.copyFrom. */
public class ByteData extends serialization.ProtoBytes {
    public ByteData(com.google.protobuf.ByteString bytes) {
        super(bytes);
    }
}
