// Stand-in: shaded protobuf-lite runtime (copy used by app.proto.ProtoMessage), joined to the s.* classes.
package serialization;

/** GeneratedMessageLite.Builder (s.t_2). */
public class MessageBuilder extends s.t_2 {
    public MessageBuilder(ProtoMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
