// Stand-in: shaded protobuf-lite runtime (copy used by app.proto.ProtoMessage), joined to the s.* classes.
package serialization;

import java.io.IOException;

/** CodedInputStream (implemented by s.l_2). */
public abstract class CodedInput {
    public abstract int readTag() throws IOException;

    public abstract String readString() throws IOException;

    public abstract int readInt32() throws IOException;

    public abstract ArrayBackedBytes readBytes() throws IOException;

    public abstract long readInt64() throws IOException;

    public abstract boolean readBool() throws IOException;

    public abstract long readFixed64() throws IOException;

    public abstract int pushLimit(int length) throws IOException;

    public abstract void popLimit(int oldLimit);

    public abstract int getBytesUntilLimit();
}
