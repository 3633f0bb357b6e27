/*
 * Wraps a single optional ItemBatch body as field 1, tracked by bit 0x1, and writes, sizes and
 * parses it in the same pattern as the other messages here. New builders come from
 * DefaultInstanceBuilder rather than from a builder class of its own. A repeated field 1 in the
 * input still merges through an ItemBatchBuilder taken from the body already present.
 */
package app.manifest;

import app.config.DefaultInstanceBuilder;
import java.io.IOException;

public final class Envelope extends s.b0_2 {
    public static final Envelope defaultInstance = new Envelope();
    /**
     * A second name for the same object as defaultInstance.
     */
    public static final Envelope DEFAULT_INSTANCE = defaultInstance;
    static {
        defaultInstance.q();
    }
    // presence bits of the optional fields
    public int bits;
    public ItemBatch body;
    @Override
    public void a(s.p_2 output) throws IOException {
        if ((bits & 0x00000001) == 0x00000001) {
            // A null body is written as ItemBatch.defaultInstance, so whenever the bit is set,
            // field 1 is written.
            output.v(1, body == null ? ItemBatch.defaultInstance : body);
        }
        b.c(output);
    }
    @Override
    public int b() {
        // Returns the size cached in c unless c is -1. The sum must cover the same fields that a
        // writes.
        int size = c;
        if (size != -1) return size;
        size = 0;
        if ((bits & 0x00000001) == 0x00000001) {
            size += s.p_2.A(1, body == null ? ItemBatch.defaultInstance : body);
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
                return new Envelope();
            }
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                // The arguments 2 and 0 are passed as they stand. No builder class specific to
                // Envelope is used here.
                return new DefaultInstanceBuilder(2, 0);
            }
            case VISIT: {
                s.a0_2 visitor = (s.a0_2) arg0;
                Envelope other = (Envelope) arg1;
                // body is merged through n with no presence flags. Bits are OR-ed in only for the
                // s.y_2.a visitor.
                body = (ItemBatch)                     visitor.n(body, other.body);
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
                        int tag = input.a();
                        switch(tag) {
                            case 0: {
                                done = true;
                                break;
                            } case 10: {
                                // an already present body is merged with the parsed one
                                ItemBatchBuilder subBuilder = null;
                                // The bit is tested before it is set below, so only a repeated
                                // field 1 reaches the merge, which needs the body's r result to be
                                // a ItemBatchBuilder.
                                if ((bits & 0x00000001) == 0x00000001) {
                                    subBuilder = (ItemBatchBuilder) body.r();
                                }
                                // Field 1 is parsed into a new ItemBatch built from
                                // ItemBatch.defaultInstance.p(), using the same extension
                                // registry.
                                body =                                    (ItemBatch) input.c(ItemBatch.defaultInstance.p(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.c(body);
                                    body = (ItemBatch) subBuilder.e();
                                }
                                // The bit is set whether the body is freshly parsed or merged.
                                bits |= 0x00000001;
                                break;
                            } default: {
                                // Unknown tags go to n, and a false result ends parsing.
                                if (!n(tag, input)) done = true;
                                break;
                            }
                        }
                    } catch (s.h0_2 ex) {
                        throw new RuntimeException(ex);
                    } catch (IOException ex) {
                        throw new RuntimeException(new s.h0_2(ex.getMessage()));
                    } finally {
                    }
                }
            }
            // After parsing, control falls through to this case, so the merge call returns
            // defaultInstance.
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                // The parser is created lazily, and only once, under the class lock. Because the
                // field is volatile, later readers can skip the lock.
                if (parser == null) {                    synchronized (Envelope.class) {
                        if (parser == null) {
                            parser = new s.u_2(defaultInstance);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }
    public static volatile s.u_2 parser;
}
