// Stand-in: shaded protobuf-lite runtime (outside code under its shaded name); the wire layer is protobuf-javalite.
package s;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;
import java.io.InputStream;

/** CodedInputStream: reads are handed on to protobuf-javalite; nested messages are read here. */
public class l_2 extends serialization.CodedInput {
    /**
     * The nesting limit is fixed at 100 here. protobuf-lite's CodedInputStream also defaults to
     * 100, but it lets setRecursionLimit change the limit, and this stub offers no way to do that.
     */
    private static final int RECURSION_LIMIT = 100;
    public final CodedInputStream in;
    private int depth;

    public l_2(InputStream input) {
        this.in = CodedInputStream.newInstance(input);
    }

    public l_2(byte[] data) {
        this.in = CodedInputStream.newInstance(data);
    }

    public int a() throws IOException {
        return in.readTag();
    }

    public int r() throws IOException {
        return in.readInt32();
    }

    public long t() throws IOException {
        return in.readInt64();
    }

    public String p() throws IOException {
        return in.readString();
    }

    public boolean o() throws IOException {
        return in.readBool();
    }

    /**
     * A zero-length field gives a new j here, while protobuf-lite's readBytes returns its shared
     * empty ByteString.
     */
    public j q() throws IOException {
        return new j(in.readBytes());
    }

    public float f() throws IOException {
        return in.readFloat();
    }

    public int e(int length) throws IOException {
        return in.pushLimit(length);
    }

    public void g(int oldLimit) {
        in.popLimit(oldLimit);
    }

    public int s() {
        return in.getBytesUntilLimit();
    }

    public i0_2 c(j0_2 parser, r_2 extensionRegistry) throws IOException {
        int length = in.readRawVarint32();
        if (depth >= RECURSION_LIMIT) {
            throw new h0_2("Protocol message had too many levels of nesting.");
        }
        int oldLimit = in.pushLimit(length);
        depth++;
        b0_2 message = parser.parsePartialFrom(this, extensionRegistry);
        in.checkLastTagWas(0);
        depth--;
        in.popLimit(oldLimit);
        return message;
    }

    @Override
    public int readTag() throws IOException {
        return a();
    }

    @Override
    public String readString() throws IOException {
        return p();
    }

    @Override
    public int readInt32() throws IOException {
        return r();
    }

    @Override
    public serialization.ArrayBackedBytes readBytes() throws IOException {
        return new serialization.ArrayBackedBytes(in.readBytes());
    }

    @Override
    public long readInt64() throws IOException {
        return t();
    }

    @Override
    public boolean readBool() throws IOException {
        return o();
    }

    @Override
    public long readFixed64() throws IOException {
        return in.readFixed64();
    }

    @Override
    public int pushLimit(int length) throws IOException {
        return e(length);
    }

    @Override
    public void popLimit(int oldLimit) {
        g(oldLimit);
    }

    @Override
    public int getBytesUntilLimit() {
        return s();
    }
}
