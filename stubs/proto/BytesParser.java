// Stand-in: shaded protobuf-lite runtime, descriptive name of a class the s.* runtime implements.
package proto;

/** DefaultInstanceBasedParser (s.u_2). */
public abstract class BytesParser extends app.proto.ProtoParserImpl {
    @Override
    public abstract s.b0_2 parse(byte[] data) throws s.h0_2;
}
