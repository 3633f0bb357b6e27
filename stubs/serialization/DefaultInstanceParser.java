// Stand-in: shaded protobuf-lite runtime (copy used by app.proto.ProtoMessage), joined to the s.* classes.
package serialization;

/** DefaultInstanceBasedParser (s.u_2). */
public class DefaultInstanceParser extends s.u_2 {
    public DefaultInstanceParser(ProtoMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
