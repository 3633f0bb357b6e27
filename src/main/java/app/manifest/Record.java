/*
 * Holds a record with seven optional scalar fields, numbered 1 to 7 with bits 0x1 to 0x40, plus a
 * repeated int field 8, choices, which has no presence bit. a writes the present scalars in field
 * order and then every element of choices under its own field-8 tag, b sums the same layout and
 * caches it in c, and f handles creation, visitor merge, parsing, and the shared default and
 * parser. Parsing accepts field 8 either as one element per tag or as a length-delimited run, and
 * appends to choices in both cases.
 */
package app.manifest;

import java.io.IOException;

public final class Record extends s.b0_2 {
    public static final Record defaultInstance = new Record();
    public static final Record DEFAULT_INSTANCE = defaultInstance;
    static {
        defaultInstance.q();
    }
    // presence bits of the optional fields
    public int bits;
    public String name = "";
    public int count;
    /**
     * stamp and weight are longs, so they go through t and H rather than F and J, and parsing
     * reads them with input.t.
     */
    public long stamp;
    public int level;
    public String title = "";
    public long weight;
    public int rank;
    /**
     * Starts as the shared list s.c0_2.d. Parsing replaces it through s.b0_2.j before the first
     * append whenever its a flag is false.
     */
    public s.e0_2 choices = s.c0_2.d;
    @Override
    public void a(s.p_2 output) throws IOException {
        if ((bits & 0x00000001) == 0x00000001) {
            output.x(name, 1);
        }
        if ((bits & 0x00000002) == 0x00000002) {
            output.F(2, count);
        }
        if ((bits & 0x00000004) == 0x00000004) {
            output.t(3, stamp);
        }
        if ((bits & 0x00000008) == 0x00000008) {
            output.F(4, level);
        }
        if ((bits & 0x00000010) == 0x00000010) {
            output.x(title, 5);
        }
        if ((bits & 0x00000020) == 0x00000020) {
            output.t(6, weight);
        }
        if ((bits & 0x00000040) == 0x00000040) {
            output.F(7, rank);
        }
        // Each element gets its own field-8 tag, so choices is written one element per tag, even
        // though parsing also accepts the packed form.
        for (int i = 0; i < ((s.c0_2) choices).c; i++) {
            output.F(8, ((s.c0_2) choices).k(i));
        }
        b.c(output);
    }
    @Override
    public int b() {
        // c caches the total size, and -1 means it has not been computed yet.
        int size = c;
        if (size != -1) return size;
        size = 0;
        if ((bits & 0x00000001) == 0x00000001) {
            size += s.p_2.D(name, 1);
        }
        if ((bits & 0x00000002) == 0x00000002) {
            size += s.p_2.J(2, count);
        }
        if ((bits & 0x00000004) == 0x00000004) {
            size += s.p_2.H(3, stamp);
        }
        if ((bits & 0x00000008) == 0x00000008) {
            size += s.p_2.J(4, level);
        }
        if ((bits & 0x00000010) == 0x00000010) {
            size += s.p_2.D(title, 5);
        }
        if ((bits & 0x00000020) == 0x00000020) {
            size += s.p_2.H(6, weight);
        }
        if ((bits & 0x00000040) == 0x00000040) {
            size += s.p_2.J(7, rank);
        }
        {
            // The element sizes are summed first, then one byte is added per element for tag 64,
            // which fits in a single byte. For example, three elements add 3 bytes on top of their
            // data.
            int dataSize = 0;
            for (int i = 0; i < ((s.c0_2) choices).c; i++) {
                dataSize += s.p_2.N(((s.c0_2) choices).k(i));
            }
            size += dataSize;
                size += (1 * ((s.c0_2) choices).c);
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
                return new Record();
            }
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            // Clears the a flag on choices, so a later parse replaces the list through s.b0_2.j
            // before appending instead of adding to this one.
            case MAKE_IMMUTABLE: {
                ((s.h_2) choices).a = false;
                return null;
            }
            case NEW_BUILDER: {
                return new RecordBuilder();
            }
            case VISIT: {
                s.a0_2 visitor = (s.a0_2) arg0;
                Record other = (Record) arg1;
                name = visitor.g((bits & 0x00000001) == 0x00000001, name, (other.bits & 0x00000001) == 0x00000001, other.name);
                count = visitor.h((bits & 0x00000002) == 0x00000002, count, (other.bits & 0x00000002) == 0x00000002, other.count);
                stamp = visitor.e((bits & 0x00000004) == 0x00000004, stamp, (other.bits & 0x00000004) == 0x00000004, other.stamp);
                level = visitor.h((bits & 0x00000008) == 0x00000008, level, (other.bits & 0x00000008) == 0x00000008, other.level);
                title = visitor.g((bits & 0x00000010) == 0x00000010, title, (other.bits & 0x00000010) == 0x00000010, other.title);
                weight = visitor.e((bits & 0x00000020) == 0x00000020, weight, (other.bits & 0x00000020) == 0x00000020, other.weight);
                rank = visitor.h((bits & 0x00000040) == 0x00000040, rank, (other.bits & 0x00000040) == 0x00000040, other.rank);
                // choices goes through the visitor's l without presence flags. Bits are OR-ed in
                // only for the s.y_2.a visitor.
                choices =                     visitor.l(choices, other.choices);
                if (visitor == s.y_2.a) {
                    bits |= other.bits;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                s.l_2 input = (s.l_2) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // Each tag is the field number times eight plus the wire type. Tags 10 to
                        // 56 are fields 1 to 7, 64 is a single field-8 element with type 0, and 66
                        // is a length-delimited run of field-8 elements.
                        int tag = input.a();
                        switch(tag) {
                            case 0: {
                                done = true;
                                break;
                            } case 10: {
                                String s = input.p();
                                bits |= 0x00000001;
                                name = s;
                                break;
                            } case 16: {
                                bits |= 0x00000002;
                                count = input.r();
                                break;
                            } case 24: {
                                bits |= 0x00000004;
                                stamp = input.t();
                                break;
                            } case 32: {
                                bits |= 0x00000008;
                                level = input.r();
                                break;
                            } case 42: {
                                String s = input.p();
                                bits |= 0x00000010;
                                title = s;
                                break;
                            } case 48: {
                                bits |= 0x00000020;
                                weight = input.t();
                                break;
                            } case 56: {
                                bits |= 0x00000040;
                                rank = input.r();
                                break;
                            } case 64: {
                                // One element per tag: the list is replaced first if its a flag is
                                // false, then the value is appended, so repeated tags accumulate
                                // in input order.
                                if (!((s.h_2) choices).a) {
                                    choices =
                                        s.b0_2.j(choices);
                                }
                                int v = input.r();
                                ((s.c0_2) choices).l(v);
                                break;
                            } case 66: {
                                // packed form of field 8
                                int length = input.e(input.r());
                                // The list is replaced only if the run actually holds data, so a
                                // zero-length run leaves choices untouched.
                                if (!((s.h_2) choices).a && input.s() > 0) {
                                    choices =
                                        s.b0_2.j(choices);
                                }
                                // Elements are appended while input.s() stays above zero. The
                                // value from input.e is then passed back to input.g.
                                while (input.s() > 0) {
                                    int v = input.r();
                                    ((s.c0_2) this.choices).l(v);
                                }
                                input.g(length);
                                break;
                            } default: {
                                // Unknown tags go to n, and a false result ends the loop.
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
            // The end of MERGE_FROM_STREAM falls through to this case, so parsing returns
            // defaultInstance.
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                // Built lazily, once, under the class lock, and published through the volatile
                // field.
                if (parser == null) {                    synchronized (Record.class) {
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
