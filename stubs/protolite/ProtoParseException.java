// Stand-in: shaded protobuf-lite runtime, descriptive name of a class the s.* runtime implements.
package protolite;

/** InvalidProtocolBufferException (s.h0_2). */
public class ProtoParseException extends com.google.protobuf.InvalidProtocolBufferException {
    public ProtoParseException(String description) {
        super(description);
    }
}
