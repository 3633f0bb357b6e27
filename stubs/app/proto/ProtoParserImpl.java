// Stand-in: shaded protobuf-lite runtime, descriptive name of a class the s.* runtime implements.
package app.proto;

/** DefaultInstanceBasedParser (s.u_2). */
public abstract class ProtoParserImpl extends app.encoding.ParserImpl {
    public abstract ParsedMessage parse(byte[] data) throws s.h0_2;
}
