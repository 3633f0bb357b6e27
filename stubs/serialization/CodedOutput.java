// Stand-in: shaded protobuf-lite runtime (copy used by app.proto.ProtoMessage), joined to the s.* classes.
package serialization;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;
import java.util.logging.Logger;

/** CodedOutputStream (implemented by s.p_2). */
public abstract class CodedOutput {
    public static final Logger logger = Logger.getLogger(CodedOutput.class.getName());

    public abstract void writeString(String value, int field) throws IOException;

    public abstract void writeInt32(int field, int value) throws IOException;

    public abstract void writeBytes(int field, ProtoBytes value) throws IOException;

    public abstract void writeInt64(int field, long value) throws IOException;

    public abstract void writeBool(int field, boolean value) throws IOException;

    public abstract void writeFixed64(int field, long value) throws IOException;

    public static int computeStringSize(String value, int field) {
        return s.p_2.D(value, field);
    }

    public static int computeInt32Size(int field, int value) {
        return s.p_2.J(field, value);
    }

    public static int computeBytesSize(int field, ProtoBytes value) {
        return s.p_2.z(field, value);
    }

    public static int computeInt64Size(int field, long value) {
        return s.p_2.H(field, value);
    }

    public static int computeEnumSize(int field, int value) {
        return s.p_2.K(field, value);
    }

    public static int computeBoolSize(int field) {
        return s.p_2.L(field);
    }

    public static int computeInt32SizeNoTag(int value) {
        return s.p_2.N(value);
    }

    public static int computeUInt32SizeNoTag(int value) {
        return CodedOutputStream.computeUInt32SizeNoTag(value);
    }

    public static int computeTagSize(int field) {
        return CodedOutputStream.computeTagSize(field);
    }
}
