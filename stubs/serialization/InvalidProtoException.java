// Stand-in: shaded protobuf-lite runtime (copy used by app.proto.ProtoMessage), joined to the s.* classes.
package serialization;

/** InvalidProtocolBufferException (s.h0_2). */
public class InvalidProtoException extends s.h0_2 {
    public InvalidProtoException(String description) {
        super(description);
    }
}
