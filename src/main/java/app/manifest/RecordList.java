/*
 * Holds a repeated list of nested messages under field 1, with no presence bits. a writes one
 * field-1 entry per element, and b sums their sizes and caches the total in c. f parses each
 * field-1 occurrence as a ListItem appended to items, merges lists through the visitor, and
 * returns a DefaultInstanceBuilder for new builders.
 */
package app.manifest;

import app.config.DefaultInstanceBuilder;
import java.io.IOException;

public final class RecordList extends s.b0_2 {
    public static final RecordList defaultInstance = new RecordList();
    public static final RecordList DEFAULT_INSTANCE = defaultInstance;
    static {
        defaultInstance.q();
    }
    /**
     * Starts as the shared list s.k0_2.c. Parsing replaces it through s.b0_2.k before the first
     * parsed element whenever its a flag is false.
     */
    public s.f0_2 items = s.k0_2.c;
    @Override
    public void a(s.p_2 output) throws IOException {
        // Elements are written in list order, each cast to s.i0_2, so an empty list writes nothing
        // of its own.
        for (int i = 0; i < items.size(); i++) {
            output.v(1, (s.i0_2) items.get(i));
        }
        b.c(output);
    }
    @Override
    public int b() {
        int size = c;
        // A value of -1 in c means the size is not cached yet.
        if (size != -1) return size;
        size = 0;
        for (int i = 0; i < items.size(); i++) {
            size += s.p_2.A(1, (s.i0_2) items.get(i));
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
                return new RecordList();
            }
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            // Clears the a flag on items, so a later parse replaces the list before adding instead
            // of writing into this one.
            case MAKE_IMMUTABLE: {
                ((s.h_2) items).a = false;
                return null;
            }
            case NEW_BUILDER: {
                return new DefaultInstanceBuilder(6, 0);
            }
            case VISIT: {
                s.a0_2 visitor = (s.a0_2) arg0;
                RecordList other = (RecordList) arg1;
                // The visitor's i combines the two lists. There are no bits to OR in.
                items = visitor.i(items,
                    other.items);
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
                                // copy the list before the first write if it is still immutable
                                if (!((s.h_2) items).a) {
                                    items =
                                        s.b0_2.k(items);
                                }
                                // Each tag 10 appends exactly one ListItem parsed from
                                // ListItem.defaultInstance.p(), so repeated occurrences keep their
                                // input order.
                                this.items.add((ListItem) input.c(
                                    ListItem.defaultInstance.p(),
                                    extensionRegistry));
                                break;
                            } default: {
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
            // Parsing falls through to this case and returns defaultInstance.
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                // Created once under the class lock. The volatile field lets later calls skip the
                // lock.
                if (parser == null) {                    synchronized (RecordList.class) {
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
