// Stand-in: shaded protobuf-lite runtime, UnknownFieldSetLite: the fields a message does not know, kept as their wire bytes.
package app.proto.runtime;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

/** UnknownFieldSetLite: fields kept as their encoded bytes, in arrival order. */
public final class UnknownFields {
    public static final UnknownFields EMPTY = new UnknownFields(new byte[0], false);
    private com.google.protobuf.ByteString data;
    private boolean mutable;

    private UnknownFields(byte[] data, boolean mutable) {
        this.data = com.google.protobuf.ByteString.copyFrom(data);
        this.mutable = mutable;
    }

    public boolean isMutable() {
        return mutable;
    }

    public UnknownFields mutableCopy() {
        return new UnknownFields(data.toByteArray(), true);
    }

    public void makeImmutable() {
        mutable = false;
    }

    /** The union of this set and other (other's fields after this one's). */
    public UnknownFields mergeFrom(UnknownFields other) {
        if (other.data.isEmpty()) {
            return this;
        }
        UnknownFields merged = new UnknownFields(new byte[0], true);
        merged.data = data.concat(other.data);
        return merged;
    }

    private void append(com.google.protobuf.ByteString field) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        data = data.concat(field);
    }

    /** Reads the field of tag from input into this set; false at an end-group tag. */
    public boolean mergeFieldFrom(int tag, CodedInputStream input) throws IOException {
        com.google.protobuf.ByteString.Output bytes = com.google.protobuf.ByteString.newOutput();
        CodedOutputStream output = CodedOutputStream.newInstance(bytes);
        boolean more = input.skipField(tag, output);
        output.flush();
        append(bytes.toByteString());
        return more;
    }

    public void mergeVarintField(int field, int value) {
        com.google.protobuf.ByteString.Output bytes = com.google.protobuf.ByteString.newOutput();
        CodedOutputStream output = CodedOutputStream.newInstance(bytes);
        try {
            output.writeInt32(field, value);
            output.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        append(bytes.toByteString());
    }

    /** writeTo */
    public void c(serialization.CodedOutput output) throws IOException {
        if (!data.isEmpty()) {
            ((s.p_2) output).writeRaw(data.toByteArray());
        }
    }

    /** getSerializedSize */
    public int e() {
        return data.size();
    }

    /** Prints each field as its number and value, one per line. */
    public void print(int indent, StringBuilder buffer) {
        CodedInputStream input = data.newCodedInput();
        try {
            for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                Object value;
                switch (tag & 7) {
                    case 0:
                        value = input.readInt64();
                        break;
                    case 1:
                        value = input.readFixed64();
                        break;
                    case 2:
                        value = input.readBytes();
                        break;
                    case 5:
                        value = input.readFixed32();
                        break;
                    // Groups (wire type 3) are skipped here and never printed, unlike
                    // protobuf-lite, which keeps a group as a nested set among its unknown fields
                    // and prints every field it holds.
                    default:
                        input.skipField(tag);
                        continue;
                }
                buffer.append('\n');
                for (int i = 0; i < indent; i++) {
                    buffer.append(' ');
                }
                // A length-delimited value is appended through ByteString's own toString in this
                // stub, not as the quoted, escaped bytes that protobuf-lite prints.
                buffer.append(tag >>> 3).append(": ").append(value);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
