// Stand-in: shaded protobuf-lite runtime (outside code under its shaded name); the wire layer is protobuf-javalite.
package s;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** OutputStreamEncoder: l counts the bytes written since the last flush S(). */
public class o_2 extends p_2 {
    public int l;
    private long flushed;

    public o_2(OutputStream output, int bufferSize) {
        super(CodedOutputStream.newInstance(output, bufferSize));
    }

    @Override
    protected void written() {
        l = (int) (out.getTotalBytesWritten() - flushed);
    }

    public void S() throws IOException {
        out.flush();
        flushed = out.getTotalBytesWritten();
        l = 0;
    }
}
