// Stand-in: shaded protobuf-lite runtime (outside code under its shaded name); the wire layer is protobuf-javalite.
package s;

/** GeneratedMessageLite.Builder: instance is copied before a change once it has been built. */
public class t_2 extends proto.MessageBuilder {
    private boolean isBuilt;

    public t_2(b0_2 defaultInstance) {
        this.instance = (b0_2) defaultInstance.f(z_2.NEW_MUTABLE_INSTANCE, null, null);
    }

    /** copyOnWrite */
    public void d() {
        if (isBuilt) {
            b0_2 copy = (b0_2) instance.f(z_2.NEW_MUTABLE_INSTANCE, null, null);
            copy.visit(y_2.a, instance);
            instance = copy;
            isBuilt = false;
        }
    }

    @Override
    public void copyOnWrite() {
        d();
    }

    @Override
    public void ensureMutable() {
        d();
    }

    @Override
    public void prepare() {
        d();
    }

    /** mergeFrom */
    public t_2 c(b0_2 other) {
        d();
        instance.visit(y_2.a, other);
        return this;
    }

    /** buildPartial */
    public b0_2 e() {
        if (!isBuilt) {
            instance.q();
            isBuilt = true;
        }
        return instance;
    }

    public b0_2 f() {
        b0_2 result = e();
        if (!result.isInitialized()) {
            throw new com.google.protobuf.UninitializedMessageException(java.util.Collections.emptyList());
        }
        return result;
    }

    @Override
    public b0_2 build() {
        return f();
    }
}
