/*
 * A message with no declared fields. Parsing stores each tag in the unknown-field set b, writing
 * emits that set, and b() reports its size. f dispatches the message operations: new instances,
 * builders, and a shared parser created on first request.
 */
package app.manifest;

import java.io.IOException;

/**
 * The client header that requests carry in field 1. Its fields are filled and read outside this
 * package, so all of them travel as unknown fields.
 */
public final class ConfigRecord extends s.b0_2 {
    public static final ConfigRecord DEFAULT_INSTANCE = new ConfigRecord();
    public static final ConfigRecord defaultInstance = DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE.q();
    }
    @Override
    public void a(s.p_2 output) throws IOException {
        b.c(output);
    }
    @Override
    public int b() {
        int size = c;
        // c holds -1 until the first size computation; after that, the cached value is returned.
        if (size != -1) return size;
        size = b.e();
        c = size;
        return size;
    }
    @Override
    @SuppressWarnings("fallthrough")
    public Object f(s.z_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ConfigRecord();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new ConfigRecordBuilder();
            }
            case VISIT: {
                // With no known fields there is nothing to merge, so the visitor is not used.
                return this;
            }
            case MERGE_FROM_STREAM: {
                s.l_2 input = (s.l_2) arg0;
                boolean done = false;
                // The loop ends on tag 0 or when n returns false. Control then falls through into
                // the next case and returns DEFAULT_INSTANCE.
                while (!done) {
                    try {
                        int tag = input.a();
                        // Every field is kept as an unknown field and written back unchanged.
                        if (tag == 0 || !n(tag, input)) done = true;
                    } catch (s.h0_2 ex) {
                        throw new RuntimeException(ex);
                    } catch (IOException ex) {
                        throw new RuntimeException(new s.h0_2(ex.getMessage()));
                    }
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // parser is volatile, so the second null check under the class lock creates it
                // only once, and readers see it fully built.
                if (parser == null) {
                    synchronized (ConfigRecord.class) {
                        if (parser == null) {
                            parser = new s.u_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }
    /**
     * It has no initializer, so it stays null until GET_PARSER first runs.
     */
    public static volatile s.u_2 parser;
}
