// Stand-in: shaded protobuf-lite runtime (outside code under its shaded name); the wire layer is protobuf-javalite.
package s;

/** DefaultInstanceBasedParser. */
public class u_2 extends proto.BytesParser implements j0_2 {
    private final b0_2 defaultInstance;

    public u_2(b0_2 defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public b0_2 parsePartialFrom(l_2 input, r_2 extensionRegistry) throws h0_2 {
        return b0_2.h(defaultInstance, input, extensionRegistry);
    }

    @Override
    public b0_2 parse(byte[] data) throws h0_2 {
        return b0_2.i(defaultInstance, data);
    }

    @Override
    public b0_2 parseFrom(byte[] data) throws h0_2 {
        return b0_2.i(defaultInstance, data);
    }
}
