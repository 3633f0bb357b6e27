// Stand-in: shaded protobuf-lite runtime, descriptive name of a class the s.* runtime implements.
package proto;

import java.io.IOException;

/** AbstractMessageLite: serialization to a byte array. */
public abstract class AbstractMessage implements s.i0_2 {
    public byte[] toByteArray() {
        try {
            byte[] result = new byte[b()];
            com.google.protobuf.CodedOutputStream output = com.google.protobuf.CodedOutputStream.newInstance(result);
            a(new s.p_2(output));
            output.checkNoSpaceLeft();
            return result;
        } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).", e);
        }
    }

    public byte[] toBytes() {
        return toByteArray();
    }
}
