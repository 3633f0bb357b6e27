// Stand-in: shaded protobuf-lite runtime (outside code under its shaded name); the wire layer is protobuf-javalite.
package s;

/** Parser: parses a message (without the initialized check) from a stream. */
public interface j0_2 extends proto.MessageParser, app.encoding.Parser {
    b0_2 parsePartialFrom(l_2 input, r_2 extensionRegistry) throws h0_2;
}
