// Stand-in: shaded protobuf-lite runtime, descriptive name of a class the s.* runtime implements.
package proto;

/** Parser (s.j0_2). */
public interface MessageParser extends app.proto.ProtoParser {
}
