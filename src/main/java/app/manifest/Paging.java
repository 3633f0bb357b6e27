/*
 * Holds two optional int fields, mode_ (field 1) and pageSize_ (field 2), each marked present by
 * its own bit in bitField0. a writes and b sizes only the fields whose bit is set, with b keeping
 * its total in c. f dispatches on an s.z_2 value through EnumSwitchTables to create, merge, parse
 * or supply a shared parser.
 */
package app.manifest;

import java.io.IOException;

public final class Paging extends s.b0_2 {
    public static final Paging DEFAULT_INSTANCE;
    public static volatile s.u_2 PARSER;
    public int bitField0;
    /**
     * Starts at 1 from the constructor while bit 0x1 stays clear, so a new Paging writes nothing
     * for field 1 until that bit is set.
     */
    public int mode_;
    public int pageSize_;

    static {
        Paging model = new Paging();
        DEFAULT_INSTANCE = model;
        model.q();
    }

    public Paging() {
        mode_ = 1;
    }

    @Override
    public final void a(s.p_2 output) throws IOException {
        if ((bitField0 & 0x1) == 0x1) {
            output.F(1, mode_);
        }
        if ((bitField0 & 0x2) == 0x2) {
            output.F(2, pageSize_);
        }

        b.c(output);
    }

    @Override
    public final int b() {
        int calc = c;
        // A value other than -1 in c is returned unchanged; the total below is stored in c, so a
        // later call returns it without recomputing.
        if (calc != -1) {
            return calc;
        }

        calc = 0;
        if ((bitField0 & 0x1) == 0x1) {
            calc += s.p_2.K(1, mode_);
        }
        if ((bitField0 & 0x2) == 0x2) {
            calc += s.p_2.J(2, pageSize_);
        }

        calc += b.e();
        c = calc;
        return calc;
    }

    @Override
    public final Object f(s.z_2 methodToInvoke, Object arg0, Object arg1) {
        switch (EnumSwitchTables.$SwitchMap$s$z_2[methodToInvoke.ordinal()]) {
            case 1: {
                return new Paging();
            }
            case 2: {
                return DEFAULT_INSTANCE;
            }
            case 3: {
                return null;
            }
            case 4: {
                return new PagingBuilder();
            }
            case 5: {
                s.a0_2 visitor = (s.a0_2) arg0;
                Paging other = (Paging) arg1;
                mode_ = visitor.h(((bitField0 & 0x1) == 0x1), mode_,
                        ((other.bitField0 & 0x1) == 0x1), other.mode_);
                pageSize_ = visitor.h(((bitField0 & 0x2) == 0x2), pageSize_,
                        ((other.bitField0 & 0x2) == 0x2), other.pageSize_);

                // Only for the visitor s.y_2.a are the other message's bits ORed in, so a field
                // present in either one is marked present afterwards.
                if (visitor == s.y_2.a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case 6: {
                s.l_2 input = (s.l_2) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.a();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;

                            // Tag 8 holds field 1 (8 >> 3 = 1) and tag 16 holds field 2, the
                            // numbers a writes these fields under.
                            case 8: {
                                int rawValue = input.r();
                                // only 1 and 2 are known modes; others are kept as unknown fields
                                int value = (rawValue == 1 ? 1 :
                                        (rawValue == 2 ? 2 : 0));
                                // An unknown value leaves mode_ and bit 0x1 as they were; for
                                // example rawValue 3 maps to 0 and goes to l with field number 1.
                                if (value == 0) { l(1, rawValue);
                                } else { bitField0 |= 0x1;
                                    mode_ = rawValue;
                                }
                                break;
                            }

                            case 16: {
                                bitField0 |= 0x2;
                                pageSize_ = input.r();
                                break;
                            }
                            default: {
                                // Any other tag goes to n; a false result ends the loop early, as
                                // tag 0 does.
                                if (!n(tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (s.h0_2 e) {
                        throw new RuntimeException(e);

                    } catch (IOException e) {
                        throw new RuntimeException(new s.h0_2(e.getMessage()));

                    }
                }

                break;
            }

            case 7: {
                break;
            }
            case 8: {
                // PARSER is volatile and checked again under the class lock, so it is created once
                // and the lock is only taken while it is null.
                if (PARSER == null) {
                    synchronized (Paging.class) {
                        if (PARSER == null) {
                            PARSER = new s.u_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default:
                throw new UnsupportedOperationException();
        }
        // Parsing and case 7 both reach here and return DEFAULT_INSTANCE, not this.
        return DEFAULT_INSTANCE;
    }

}
