// Stand-in: shaded protobuf-lite runtime (outside code under its shaded name); the wire layer is protobuf-javalite.
package s;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

/** CodedOutputStream: writes and sizes are handed on to protobuf-javalite. */
public class p_2 extends serialization.CodedOutput {
    public final CodedOutputStream out;

    public p_2(CodedOutputStream out) {
        this.out = out;
    }

    /** Called after each write (o_2 keeps its count of unflushed bytes). */
    protected void written() {
    }

    public void v(int field, i0_2 message) throws IOException {
        out.writeTag(field, 2);
        out.writeUInt32NoTag(message.b());
        message.a(this);
        written();
    }

    public void F(int field, int value) throws IOException {
        out.writeInt32(field, value);
        written();
    }

    public void w(int field, boolean value) throws IOException {
        out.writeBool(field, value);
        written();
    }

    public void x(String value, int field) throws IOException {
        out.writeString(field, value);
        written();
    }

    public void t(int field, long value) throws IOException {
        out.writeInt64(field, value);
        written();
    }

    public void u(int field, j value) throws IOException {
        out.writeBytes(field, value.bytes);
        written();
    }

    public void I(int field, int value) throws IOException {
        out.writeFixed32(field, value);
        written();
    }

    public void writeRaw(byte[] data) throws IOException {
        out.writeRawBytes(data);
        written();
    }

    @Override
    public void writeString(String value, int field) throws IOException {
        x(value, field);
    }

    @Override
    public void writeInt32(int field, int value) throws IOException {
        F(field, value);
    }

    @Override
    public void writeBytes(int field, serialization.ProtoBytes value) throws IOException {
        u(field, value);
    }

    @Override
    public void writeInt64(int field, long value) throws IOException {
        t(field, value);
    }

    @Override
    public void writeBool(int field, boolean value) throws IOException {
        w(field, value);
    }

    @Override
    public void writeFixed64(int field, long value) throws IOException {
        out.writeFixed64(field, value);
        written();
    }

    public static int A(int field, i0_2 message) {
        int size = message.b();
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }

    public static int C(String value) {
        return CodedOutputStream.computeStringSizeNoTag(value);
    }

    public static int D(String value, int field) {
        return CodedOutputStream.computeStringSize(field, value);
    }

    public static int H(int field, long value) {
        return CodedOutputStream.computeInt64Size(field, value);
    }

    public static int J(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    public static int K(int field, int value) {
        return CodedOutputStream.computeEnumSize(field, value);
    }

    public static int L(int field) {
        return CodedOutputStream.computeBoolSize(field, false);
    }

    public static int N(int value) {
        return CodedOutputStream.computeInt32SizeNoTag(value);
    }

    public static int z(int field, j value) {
        return CodedOutputStream.computeBytesSize(field, value.bytes);
    }
}
