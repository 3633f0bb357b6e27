// Stand-in: shaded protobuf-lite runtime (copy used by app.proto.ProtoMessage), joined to the s.* classes.
package serialization;

import java.io.IOException;

/** GeneratedMessageLite (s.b0_2) with the method names of this copy. */
public abstract class ProtoMessageBase extends s.b0_2 {
    public abstract void writeTo(CodedOutput output) throws IOException;

    public abstract int getSerializedSize();

    public abstract Object dynamicMethod(MessageOperation method, Object arg0, Object arg1);

    @Override
    public final void a(s.p_2 output) throws IOException {
        writeTo(output);
    }

    @Override
    public final int b() {
        return getSerializedSize();
    }

    @Override
    public final Object f(s.z_2 method, Object arg0, Object arg1) {
        return dynamicMethod(MessageOperation.values()[method.ordinal()], arg0, arg1);
    }

    public final void makeImmutable() {
        q();
    }

    protected final void mergeVarintField(int field, int value) {
        l(field, value);
    }

    protected final boolean parseUnknownField(int tag, CodedInput input) throws IOException {
        return n(tag, (s.l_2) input);
    }

    public static IntValueList mutableIntCopy(IntValueList list) {
        return s.b0_2.j((s.e0_2) list);
    }

    public static ProtoList mutableListCopy(ProtoList list) {
        return s.b0_2.k((s.f0_2) list);
    }
}
