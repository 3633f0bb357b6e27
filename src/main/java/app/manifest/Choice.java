/*
 * Holds one choice message with seven optional fields, each tracked by its own bit in bits, and
 * converts it to and from a tagged field stream. a writes every present field in field-number
 * order, b sums the sizes of the same fields and caches the total in c, and f dispatches on the
 * requested operation: creating instances or builders, merging from another Choice through a
 * visitor, parsing input, or handing out the shared default and parser. Parsing sets a field's bit
 * as it stores the field, so the writer and sizer later emit only the fields that were stored.
 */
package app.manifest;

import java.io.IOException;

public final class Choice extends s.b0_2 {
    /**
     * Shared instance that newBuilder, ChoiceBuilder and the parser start from. It must be
     * assigned before the static block below calls q on it, which the textual order of the two
     * guarantees.
     */
    public static final Choice defaultInstance = new Choice();
    static {
        defaultInstance.q();
    }
    // presence bits of the optional fields
    public int bits;
    /**
     * a and b write ConfigRecord.defaultInstance in place of this field when it is null.
     */
    public ConfigRecord target;
    /**
     * Starts at -1, not 0. Parsing stores only numbers that AdSource.forNumber accepts, so an
     * unrecognised number leaves this value and bit 0x2 unchanged.
     */
    public int kind = -1;
    public int priority;
    public boolean enabled;
    public String title = "";
    public int score;
    public int weight;
    /**
     * The cast requires r to hand back a ChoiceBuilder.
     */
    public static ChoiceBuilder newBuilder() {
        return (ChoiceBuilder)defaultInstance.r();
    }
    @Override
    public void a(s.p_2 output) throws IOException {
        // Each field is written only when its presence bit is set, so a value equal to its default
        // is still written if its bit is on, and a non-default value is dropped if its bit is off.
        if ((bits & 0x00000001) == 0x00000001) {
            output.v(1, target == null ? ConfigRecord.defaultInstance : target);
        }
        if ((bits & 0x00000002) == 0x00000002) {
            output.F(6, kind);
        }
        if ((bits & 0x00000004) == 0x00000004) {
            output.F(7, priority);
        }
        if ((bits & 0x00000008) == 0x00000008) {
            output.w(8, enabled);
        }
        if ((bits & 0x00000010) == 0x00000010) {
            output.x(title, 9);
        }
        if ((bits & 0x00000020) == 0x00000020) {
            output.F(10, score);
        }
        if ((bits & 0x00000040) == 0x00000040) {
            output.F(11, weight);
        }
        b.c(output);
    }
    @Override
    public int b() {
        // c caches the size, and -1 means it has not been computed, so only the first call sums
        // the fields. The branches must match those of a one for one, or the cached size disagrees
        // with what a writes.
        int size = c;
        if (size != -1) return size;
        size = 0;
        if ((bits & 0x00000001) == 0x00000001) {
            size += s.p_2.A(1, target == null ? ConfigRecord.defaultInstance : target);
        }
        if ((bits & 0x00000002) == 0x00000002) {
            size += s.p_2.K(6, kind);
        }
        if ((bits & 0x00000004) == 0x00000004) {
            size += s.p_2.J(7, priority);
        }
        if ((bits & 0x00000008) == 0x00000008) {
            // Only the field number is passed, because the size of enabled does not depend on its
            // value here.
            size += s.p_2.L(8);
        }
        if ((bits & 0x00000010) == 0x00000010) {
            size += s.p_2.D(title, 9);
        }
        if ((bits & 0x00000020) == 0x00000020) {
            size += s.p_2.J(10, score);
        }
        if ((bits & 0x00000040) == 0x00000040) {
            size += s.p_2.J(11, weight);
        }
        size += b.e();
        c = size;
        return size;
    }
    @Override
    @SuppressWarnings("fallthrough")
    public Object f(s.z_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Choice();
            }
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new ChoiceBuilder();
            }
            case VISIT: {
                s.a0_2 visitor = (s.a0_2) arg0;
                Choice other = (Choice) arg1;
                target = (ConfigRecord)                     visitor.n(target, other.target);
                // Each scalar field passes both objects' presence flags and both values to the
                // visitor, which returns the value to keep. target goes through n without any
                // flags.
                kind = visitor.h((bits & 0x00000002) == 0x00000002, kind, (other.bits & 0x00000002) == 0x00000002, other.kind);
                priority = visitor.h((bits & 0x00000004) == 0x00000004, priority, (other.bits & 0x00000004) == 0x00000004, other.priority);
                enabled = visitor.f((bits & 0x00000008) == 0x00000008, enabled, (other.bits & 0x00000008) == 0x00000008, other.enabled);
                title = visitor.g((bits & 0x00000010) == 0x00000010, title, (other.bits & 0x00000010) == 0x00000010, other.title);
                score = visitor.h((bits & 0x00000020) == 0x00000020, score, (other.bits & 0x00000020) == 0x00000020, other.score);
                weight = visitor.h((bits & 0x00000040) == 0x00000040, weight, (other.bits & 0x00000040) == 0x00000040, other.weight);
                // Bits are OR-ed in only for this visitor. For example, bits 0x03 and other.bits
                // 0x10 give 0x13. With any other visitor, bits keeps its old value.
                if (visitor == s.y_2.a) {
                    bits |= other.bits;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                s.l_2 input = (s.l_2) arg0;
                s.r_2 extensionRegistry =
                    (s.r_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Each tag is the field number times eight plus the wire type, matching
                        // the numbers used in a. For example, 10 is field 1 with type 2, 48 is
                        // field 6 with type 0, and 88 is field 11 with type 0. Tag 0 ends the
                        // loop.
                        int tag = input.a();
                        switch(tag) {
                            case 0: {
                                done = true;
                                break;
                            } case 10: {
                                // an already present target is merged with the parsed one
                                ConfigRecordBuilder subBuilder = null;
                                // The builder must be taken from the old target before the
                                // assignment below replaces it. On a first occurrence the bit is
                                // clear, so the parsed value is kept as it is.
                                if ((bits & 0x00000001) == 0x00000001) {
                                    subBuilder = (ConfigRecordBuilder) target.r();
                                }
                                target =                                    (ConfigRecord) input.c(ConfigRecord.defaultInstance.p(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.c(target);
                                    target = (ConfigRecord) subBuilder.e();
                                }
                                bits |= 0x00000001;
                                break;
                            } case 48: {
                                int rawValue = input.r();
                                // Example: a raw value of 99 that forNumber rejects goes to l
                                // together with field number 6, and kind keeps its earlier value,
                                // which is -1 if it was never set.
                                if (AdSource.forNumber(rawValue) == null) {
                                    l(6, rawValue);
                                }
                                else {
                                    bits |= 0x00000002;
                                    kind = rawValue;
                                }
                                break;
                            } case 56: {
                                bits |= 0x00000004;
                                priority = input.r();
                                break;
                            } case 64: {
                                bits |= 0x00000008;
                                enabled = input.o();
                                break;
                            } case 74: {
                                // The string is read before the bit is set, so a failing read
                                // leaves bit 0x10 clear.
                                String s = input.p();
                                bits |= 0x00000010;
                                title = s;
                                break;
                            } case 80: {
                                bits |= 0x00000020;
                                score = input.r();
                                break;
                            } case 88: {
                                bits |= 0x00000040;
                                weight = input.r();
                                break;
                            } default: {
                                // Tags not listed here go to n. When n returns false, the loop
                                // stops just as it does for tag 0.
                                if (!n(tag, input)) done = true;
                                break;
                            }
                        }
                    } catch (s.h0_2 ex) {
                        // Both kinds of failure leave as an unchecked RuntimeException. An
                        // IOException is first wrapped in s.h0_2, which carries its message.
                        throw new RuntimeException(ex);
                    } catch (IOException ex) {
                        throw new RuntimeException(new s.h0_2(ex.getMessage()));
                    } finally {
                    }
                }
            }
            // MERGE_FROM_STREAM has no return of its own, so when its loop ends, control falls
            // into this case and the call returns defaultInstance.
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile parser is created at most once under the
                // class lock, and later calls return it without locking.
                if (parser == null) {                    synchronized (Choice.class) {
                        if (parser == null) {
                            parser = new s.u_2(defaultInstance);
                        }
                    }
                }
                return parser;
            }
        }
        // Reached for any operation constant that the switch does not handle.
        throw new UnsupportedOperationException();
    }
    public static volatile s.u_2 parser;
}
