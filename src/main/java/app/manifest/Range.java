/*
 * Holds a range made of start, end and label as fields 2, 3 and 4, with presence bits 0x1, 0x2 and
 * 0x4; there is no field 1. a writes the present fields, b sums their sizes and caches the total,
 * and f creates instances and a RangeBuilder, merges another Range through a visitor, parses
 * input, and hands out the default instance and the parser.
 */
package app.manifest;

import java.io.IOException;

public final class Range extends s.b0_2 {
    public static final Range defaultInstance = new Range();
    /**
     * Same object as defaultInstance under a second name.
     */
    public static final Range DEFAULT_INSTANCE = defaultInstance;
    static {
        defaultInstance.q();
    }
    // presence bits of the optional fields
    public int bits;
    public int start;
    public int end;
    public String label = "";
    @Override
    public void a(s.p_2 output) throws IOException {
        // Fields are written in field-number order and only when their bits are set. A start of 0
        // is therefore written if bit 0x1 is on, and omitted if it is off.
        if ((bits & 0x00000001) == 0x00000001) {
            output.F(2, start);
        }
        if ((bits & 0x00000002) == 0x00000002) {
            output.F(3, end);
        }
        if ((bits & 0x00000004) == 0x00000004) {
            output.x(label, 4);
        }
        b.c(output);
    }
    @Override
    public int b() {
        // c holds the cached size. If it is -1, the size is computed now and stored.
        int size = c;
        if (size != -1) return size;
        size = 0;
        if ((bits & 0x00000001) == 0x00000001) {
            size += s.p_2.J(2, start);
        }
        if ((bits & 0x00000002) == 0x00000002) {
            size += s.p_2.J(3, end);
        }
        if ((bits & 0x00000004) == 0x00000004) {
            size += s.p_2.D(label, 4);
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
                return new Range();
            }
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new RangeBuilder();
            }
            case VISIT: {
                s.a0_2 visitor = (s.a0_2) arg0;
                Range other = (Range) arg1;
                // Each field passes both presence flags and both values to the visitor. Bits from
                // other are OR-ed in only for the s.y_2.a visitor.
                start = visitor.h((bits & 0x00000001) == 0x00000001, start, (other.bits & 0x00000001) == 0x00000001, other.start);
                end = visitor.h((bits & 0x00000002) == 0x00000002, end, (other.bits & 0x00000002) == 0x00000002, other.end);
                label = visitor.g((bits & 0x00000004) == 0x00000004, label, (other.bits & 0x00000004) == 0x00000004, other.label);
                if (visitor == s.y_2.a) {
                    bits |= other.bits;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                s.l_2 input = (s.l_2) arg0;
                // No extension registry is taken from arg1, because none of these fields is a
                // nested message.
                boolean done = false;
                while (!done) {
                    try {
                        // Each tag is the field number times eight plus the wire type: 16 and 24
                        // are fields 2 and 3 with type 0, and 34 is field 4 with type 2.
                        int tag = input.a();
                        switch(tag) {
                            case 0: {
                                done = true;
                                break;
                            } case 16: {
                                bits |= 0x00000001;
                                start = input.r();
                                break;
                            } case 24: {
                                bits |= 0x00000002;
                                end = input.r();
                                break;
                            } case 34: {
                                // The bit for label is set only after the string has been read.
                                String s = input.p();
                                bits |= 0x00000004;
                                label = s;
                                break;
                            } default: {
                                // Other tags go to n, and a false result stops the loop.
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
            // Reached by falling through from MERGE_FROM_STREAM, which therefore returns
            // defaultInstance.
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                // Created at most once under the class lock. Later calls read the volatile field
                // without locking.
                if (parser == null) {                    synchronized (Range.class) {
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
