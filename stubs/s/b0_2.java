// Stand-in: shaded protobuf-lite runtime (outside code under its shaded name); the wire layer is protobuf-javalite.
package s;

import app.proto.runtime.UnknownFields;
import java.io.IOException;

/**
 * GeneratedMessageLite: each message implements a (writeTo), b (getSerializedSize) and f (the
 * method switch); c is the memoized size, b (inherited field) the unknown fields.
 */
public abstract class b0_2 extends app.proto.runtime.Message {
    public int c = -1;

    @Override
    public abstract void a(p_2 output) throws IOException;

    @Override
    public abstract int b();

    public abstract Object f(z_2 method, Object arg0, Object arg1);

    /** makeImmutable */
    public void q() {
        f(z_2.MAKE_IMMUTABLE, null, null);
        b.makeImmutable();
    }

    /** toBuilder: a builder of this message's type holding a copy of it. */
    public t_2 r() {
        t_2 builder = (t_2) f(z_2.NEW_BUILDER, null, null);
        builder.c(this);
        return builder;
    }

    public j0_2 p() {
        return (j0_2) f(z_2.GET_PARSER, null, null);
    }

    @Override
    public t_2 toBuilder() {
        return r();
    }

    public t_2 createBuilder() {
        return r();
    }

    public j0_2 parser() {
        return p();
    }

    public j0_2 getParser() {
        return p();
    }

    @Override
    public Object getDefaultInstance() {
        return f(z_2.GET_DEFAULT_INSTANCE, null, null);
    }

    boolean isInitialized() {
        return f(z_2.IS_INITIALIZED, Boolean.TRUE, null) != null;
    }

    /** Merges other into this message with the visitor, unknown fields included. */
    void visit(a0_2 visitor, b0_2 other) {
        f(z_2.VISIT, visitor, other);
        b = b.mergeFrom(other.b);
    }

    private void ensureUnknownFieldsMutable() {
        if (!b.isMutable()) {
            b = b.mutableCopy();
        }
    }

    /** parseUnknownField: false at an end-group tag, else the field is kept in b. */
    protected boolean n(int tag, l_2 input) throws IOException {
        if ((tag & 7) == 4) {
            return false;
        }
        ensureUnknownFieldsMutable();
        return b.mergeFieldFrom(tag, input.in);
    }

    /** mergeVarintField: keeps an enum number this runtime does not know. */
    protected void l(int field, int value) {
        ensureUnknownFieldsMutable();
        b.mergeVarintField(field, value);
    }

    /** mutableCopy */
    public static f0_2 k(f0_2 list) {
        int size = list.size();
        return list.i(size == 0 ? 10 : size * 2);
    }

    public static e0_2 j(e0_2 list) {
        return (e0_2) k(list);
    }

    /** parsePartialFrom */
    public static b0_2 h(b0_2 defaultInstance, l_2 input, r_2 extensionRegistry) throws h0_2 {
        b0_2 message = (b0_2) defaultInstance.f(z_2.NEW_MUTABLE_INSTANCE, null, null);
        try {
            message.f(z_2.MERGE_FROM_STREAM, input, extensionRegistry);
            message.q();
        } catch (RuntimeException e) {
            if (e.getCause() instanceof h0_2) {
                throw (h0_2) e.getCause();
            }
            throw e;
        }
        return message;
    }

    /** parseFrom: the whole array must be one initialized message. */
    public static b0_2 i(b0_2 defaultInstance, byte[] data) throws h0_2 {
        l_2 input = new l_2(data);
        b0_2 message = h(defaultInstance, input, r_2.a());
        try {
            input.in.checkLastTagWas(0);
        } catch (IOException e) {
            throw new h0_2(e.getMessage());
        }
        if (!message.isInitialized()) {
            throw new h0_2("Message was missing required fields.");
        }
        return message;
    }
}
