// Stand-in: shaded protobuf-lite runtime (copy used by app.proto.ProtoMessage), joined to the s.* classes.
package serialization;

/** ByteString (s.j). */
public class ProtoBytes extends s.j {
    public static final ProtoBytes EMPTY = new ProtoBytes(com.google.protobuf.ByteString.EMPTY);

    public ProtoBytes(com.google.protobuf.ByteString bytes) {
        super(bytes);
    }
}
