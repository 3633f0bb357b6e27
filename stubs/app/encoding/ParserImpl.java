// Stand-in: shaded protobuf-lite runtime, descriptive name of a class the s.* runtime implements.
package app.encoding;

/** DefaultInstanceBasedParser (s.u_2): parses a whole byte array. */
public abstract class ParserImpl {
    public abstract s.b0_2 parseFrom(byte[] data) throws s.h0_2;
}
