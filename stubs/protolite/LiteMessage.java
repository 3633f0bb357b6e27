// Stand-in: shaded protobuf-lite runtime, descriptive name of a class the s.* runtime implements.
package protolite;

/** GeneratedMessageLite.parseFrom (s.b0_2.i). */
public final class LiteMessage {
    private LiteMessage() {
    }

    public static s.b0_2 parseFrom(s.b0_2 defaultInstance, byte[] data) throws ProtoParseException {
        return s.b0_2.i(defaultInstance, data);
    }
}
