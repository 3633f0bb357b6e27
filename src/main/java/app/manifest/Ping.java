/*
 * Holds an optional ConfigRecord header (field 1), booleans enabled and active (fields 2 and 4),
 * and two repeated lists, items of Range (field 3) and entries of Record (field 5). a writes the
 * fields in field-number order, and b sizes them under the same conditions and caches the total in
 * c. f dispatches through EnumSwitchMap to create, freeze the lists, merge, parse or hand out a
 * shared parser.
 */
package app.manifest;

import java.io.IOException;

/**
 * The ping: the message saved to the file com.appbrain.ping and sent to the server as "ping".
 */
public final class Ping extends s.b0_2 {
    public static final Ping DEFAULT_INSTANCE;

    static {
        Ping ping = new Ping();
        DEFAULT_INSTANCE = ping;
        ping.q();
    }

    public ConfigRecord header;
    public int bitField0;
    public boolean enabled;

    public s.f0_2 items;
    public boolean active;
    public static volatile s.u_2 PARSER;

    {
        // items and entries start out pointing at the same s.k0_2.c object.
        s.k0_2 empty = s.k0_2.c;
        items = empty;
        entries = empty;
    }

    /**
     * Declared without an initializer: one here would run after the block above and overwrite the
     * empty list that block assigns.
     */
    public s.f0_2 entries;

    public Ping() {
    }

    @Override
    public final void a(s.p_2 output) throws IOException {
        if ((bitField0 & 0x1) == 0x1) {
            ConfigRecord config = header;
            // A set bit with a null header still writes field 1, using
            // ConfigRecord.DEFAULT_INSTANCE in its place; b does the same, so the computed size
            // matches what is written.
            if (config == null) config = ConfigRecord.DEFAULT_INSTANCE;
            output.v(1, config);
        }
        if ((bitField0 & 0x2) == 0x2) {
            output.w(2, enabled);
        }

        // Each element goes out as its own field-3 entry in list order; an empty list writes
        // nothing.
        for (int i = 0; i < items.size(); i++) {
            output.v(3, (s.i0_2) items.get(i));
        }
        if ((bitField0 & 0x4) == 0x4) {
            output.w(4, active);
        }
        for (int i = 0; i < entries.size(); i++) {
            output.v(5, (s.i0_2) entries.get(i));
        }

        b.c(output);
    }


    @Override
    public final int b() {
        int calc = c;
        if (calc != -1) {
            return calc;
        }

        calc = 0;
        if ((bitField0 & 0x1) == 0x1) {
            ConfigRecord config = header;
            if (config == null) config = ConfigRecord.DEFAULT_INSTANCE;
            calc += s.p_2.A(1, config);
        }
        if ((bitField0 & 0x2) == 0x2) {
            // L takes only the field number, so the size added for a boolean does not depend on
            // its value.
            calc += s.p_2.L(2);
        }

        for (int i = 0; i < items.size(); i++) {
            calc += s.p_2.A(3, (s.i0_2) items.get(i));
        }
        if ((bitField0 & 0x4) == 0x4) {
            calc += s.p_2.L(4);
        }
        for (int i = 0; i < entries.size(); i++) {
            calc += s.p_2.A(5, (s.i0_2) entries.get(i));
        }

        calc += b.e();
        c = calc;
        return calc;
    }

    @Override
    public final Object f(s.z_2 methodToInvoke, Object arg0, Object arg1) {
        switch (EnumSwitchMap.$SwitchMap$s$z_2[methodToInvoke.ordinal()]) {
            case 1: {
                return new Ping();
            }
            case 2: {
                return DEFAULT_INSTANCE;
            }
            case 3: {
                // make the repeated fields immutable
                ((s.h_2) items).a = false;
                ((s.h_2) entries).a = false;

                return null;
            }
            case 4: {
                return new PingBuilder();
            }
            case 5: {
                s.a0_2 visitor = (s.a0_2) arg0;
                Ping other = (Ping) arg1;
                // The header is merged without presence flags, unlike enabled and active, whose
                // bits 0x2 and 0x4 reach the visitor together with both values.
                header = (ConfigRecord) visitor.n(header, other.header);
                enabled = visitor.f(((bitField0 & 0x2) == 0x2), enabled,
                        ((other.bitField0 & 0x2) == 0x2), other.enabled);
                items = visitor.i(items, other.items);

                active = visitor.f(((bitField0 & 0x4) == 0x4), active,
                        ((other.bitField0 & 0x4) == 0x4), other.active);
                entries = visitor.i(entries, other.entries);

                if (visitor == s.y_2.a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case 6: {
                s.l_2 input = (s.l_2) arg0;
                s.r_2 extensionRegistry = (s.r_2) arg1;
                boolean done = false;
                while (done == false) {
                    try {
                        int tag = input.a();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;

                            // Tag 10 is field 1 (10 >> 3 = 1). If a header was already read, the
                            // new record goes to a builder taken from the old one, and header
                            // becomes that builder's e() result instead of simply being
                            // overwritten.
                            case 10: {
                                ConfigRecordBuilder subBuilder = null;
                                if ((bitField0 & 0x1) == 0x1) {
                                    subBuilder = (ConfigRecordBuilder) header.r();
                                }
                                header = (ConfigRecord) input.c(ConfigRecord.DEFAULT_INSTANCE.p(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.c(header);
                                    header = (ConfigRecord) subBuilder.e();
                                }
                                bitField0 |= 0x1;
                                break;
                            }

                            case 16: {
                                bitField0 |= 0x2;
                                enabled = input.o();
                                break;
                            }
                            // Tag 26 is field 3; when the list's a flag is false, as case 3 leaves
                            // it, the list is first replaced by s.b0_2.k(items) and the Range is
                            // added to the result.
                            case 26: {
                                if (!((s.h_2) items).a) {
                                    items = s.b0_2.k(items);
                                }
                                ((s.h_2) items).add((Range) input.c(Range.DEFAULT_INSTANCE.p(), extensionRegistry));
                                break;
                            }

                            case 32: {
                                bitField0 |= 0x4;
                                active = input.o();
                                break;
                            }

                            // Tag 42, field 5, follows the same pattern for entries with Record
                            // values.
                            case 42: {
                                if (!((s.h_2) entries).a) {
                                    entries = s.b0_2.k(entries);
                                }
                                ((s.h_2) entries).add((Record) input.c(Record.DEFAULT_INSTANCE.p(), extensionRegistry));
                                break;
                            }
                            default: {
                                // n receives any tag not listed; if it returns false, reading
                                // stops.
                                if (!n(tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (s.h0_2 e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // IOException is wrapped in s.h0_2 first, so both failure kinds reach the
                        // caller as a RuntimeException around an s.h0_2.
                        throw new RuntimeException(new s.h0_2(e.getMessage()));
                    }
                }

                break;
            }
            case 7: {
                break;
            }
            case 8: {
                // Volatile plus a second check under the class lock means only the first caller to
                // find PARSER null creates it.
                if (PARSER == null) {
                    synchronized (Ping.class) {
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
        // Parsing (case 6) and case 7 return DEFAULT_INSTANCE here, not the instance just filled.
        return DEFAULT_INSTANCE;
    }

}
