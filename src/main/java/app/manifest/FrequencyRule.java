package app.manifest;

import java.io.IOException;

/**
 * How often an ad may be shown: at most once per windowMillis (bit 1), then with the given
 * probability (bit 2). It is built in memory only; its field numbers are not known, so only
 * unknown fields are written.
 */
public final class FrequencyRule extends s.b0_2 {
    public static final FrequencyRule DEFAULT_INSTANCE = new FrequencyRule();
    static {
        DEFAULT_INSTANCE.q();
    }
    public int flags;
    public long windowMillis;
    public double probability;
    public FrequencyRuleBuilder newBuilder() {
        return (FrequencyRuleBuilder) r();
    }
    @Override
    public void a(s.p_2 output) throws IOException {
        b.c(output);
    }
    @Override
    public int b() {
        return b.e();
    }
    @Override
    public Object f(s.z_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FrequencyRule();
            case IS_INITIALIZED:
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new FrequencyRuleBuilder();
            case VISIT: {
                s.a0_2 visitor = (s.a0_2) arg0;
                FrequencyRule other = (FrequencyRule) arg1;
                windowMillis = visitor.e((flags & 1) == 1, windowMillis, (other.flags & 1) == 1, other.windowMillis);
                if ((other.flags & 2) == 2) {
                    probability = other.probability;
                }
                flags |= other.flags;
                return this;
            }
        }
        throw new UnsupportedOperationException();
    }
}
