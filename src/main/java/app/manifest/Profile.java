/*
 * Holds an optional ConfigRecord detail (field 1), a repeated string list tags (field 2), a string
 * label (4), a long timestamp (5), ints count (6) and level (8), and a boolean verified (7). Every
 * field except tags has a presence bit in bitField0, from 0x1 to 0x20. a writes the present
 * fields, and b computes and caches the encoded size in c under the same conditions. f dispatches
 * through EnumSwitchTables to create, freeze, merge, parse or return a shared parser.
 */
package app.manifest;

import java.io.IOException;

/**
 * Profile
 */
public final class Profile extends s.b0_2 {

    public ConfigRecord detail;
    public s.f0_2 tags;
    public int bitField0;
    public String label;

    public long timestamp;

    public int count;
    public boolean verified;

    public static final Profile DEFAULT_INSTANCE;

    static {
        Profile settings = new Profile();
        DEFAULT_INSTANCE = settings;
        settings.q();
    }

    public int level;
    public static volatile s.u_2 PARSER;
    public Profile() {
        // tags starts as the shared s.k0_2.c object and label as an empty string; neither sets a
        // bit, so label is not written until bit 0x2 is set.
        tags = s.k0_2.c;
        label = "";
    }

    @Override
    public final void a(s.p_2 output) throws IOException {
        if ((bitField0 & 0x1) == 0x1) {
            ConfigRecord config = detail;
            // As in b, a null detail with bit 0x1 set is written as ConfigRecord.DEFAULT_INSTANCE.
            if (config == null) config = ConfigRecord.DEFAULT_INSTANCE;
            output.v(1, config);
        }
        for (int i = 0; i < tags.size(); ++i) {
            // x takes the string first and the field number second, the reverse of F, t and w.
            output.x((String) tags.get(i), 2);
        }
        if ((bitField0 & 0x2) == 0x2) {
            output.x(label, 4);
        }
        if ((bitField0 & 0x4) == 0x4) {
            output.t(5, timestamp);
        }
        if ((bitField0 & 0x8) == 0x8) {
            output.F(6, count);
        }
        if ((bitField0 & 0x10) == 0x10) {
            output.w(7, verified);
        }
        if ((bitField0 & 0x20) == 0x20) {
            output.F(8, level);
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
            ConfigRecord config = detail;
            if (config == null) config = ConfigRecord.DEFAULT_INSTANCE;
            calc += s.p_2.A(1, config);
        }
        // Each tag costs its string's C size plus one byte for the field-2 tag; for example, three
        // tags add 3 tag bytes on top of their three C sizes.
        int dataSize = 0;
        for (int i = 0; i < tags.size(); i++) {
            dataSize += s.p_2
                    .C((String) tags.get(i));
        }
        calc += dataSize;
        calc += (1 * tags.size());
        if ((bitField0 & 0x2) == 0x2) {
            calc += s.p_2.D(label, 4);
        }

        if ((bitField0 & 0x4) == 0x4) {
            calc += s.p_2.H(5, timestamp);
        }
        if ((bitField0 & 0x8) == 0x8) {
            calc += s.p_2.J(6, count);
        }
        if ((bitField0 & 0x10) == 0x10) {
            // Bit 0x10 adds L(7) alone; the value of verified does not change the size.
            calc += s.p_2.L(7);
        }
        if ((bitField0 & 0x20) == 0x20) {
            calc += s.p_2.J(8, level);
        }

        calc += b.e();
        c = calc;
        return calc;
    }

    @Override
    public final Object f(s.z_2 methodToInvoke, Object arg0, Object arg1) {
        switch (EnumSwitchTables.$SwitchMap$s$z_2[methodToInvoke.ordinal()]) {
            case 1: {
                return new Profile();
            }
            case 2: {
                return DEFAULT_INSTANCE;
            }
            case 3: {
                // make the repeated field immutable
                ((s.h_2) tags).a = false;
                return null;
            }
            case 4: {
                return new ProfileBuilder();
            }
            case 5: {
                s.a0_2 visitor = (s.a0_2) arg0;
                Profile other = (Profile) arg1;
                // detail and tags are merged without presence flags, while the scalar fields pass
                // both bits and both values to the visitor.
                detail = (ConfigRecord) visitor.n(detail, other.detail);
                tags = visitor.i(tags, other.tags);

                label = visitor.g(((bitField0 & 0x2) == 0x2), label,
                        ((other.bitField0 & 0x2) == 0x2), other.label);
                timestamp = visitor.e(((bitField0 & 0x4) == 0x4), timestamp,
                        ((other.bitField0 & 0x4) == 0x4), other.timestamp);
                count = visitor.h(((bitField0 & 0x8) == 0x8), count,
                        ((other.bitField0 & 0x8) == 0x8), other.count);
                verified = visitor.f(((bitField0 & 0x10) == 0x10),
                        verified, ((other.bitField0 & 0x10) == 0x10),
                        other.verified);
                level = visitor.h(((bitField0 & 0x20) == 0x20), level,
                        ((other.bitField0 & 0x20) == 0x20), other.level);

                // For s.y_2.a only, the other's bits are ORed in, so after merging every field set
                // in either Profile counts as present.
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

                            // Tag 10 is field 1 (10 >> 3 = 1). A second detail on the wire goes
                            // through the builder from the existing detail, and detail takes that
                            // builder's e() result.
                            case 10: {
                                ConfigRecordBuilder subBuilder = null;
                                if ((bitField0 & 0x1) == 0x1) {
                                    subBuilder = (ConfigRecordBuilder) detail.r();
                                }
                                detail = (ConfigRecord)
                                        input.c(ConfigRecord.DEFAULT_INSTANCE.p(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.c(detail);
                                    detail = (ConfigRecord) subBuilder.e();
                                }
                                bitField0 |= 0x1;
                                break;
                            }
                            // Tag 18 is field 2. The string is read before the list check, and a
                            // list whose a flag is false, as case 3 leaves it, is replaced by
                            // s.b0_2.k(tags) before the add.
                            case 18: {
                                String value = input.p();
                                if (!((s.h_2) tags).a) {
                                    tags = s.b0_2.k(tags);
                                }
                                ((s.h_2) tags).add(value);
                                break;
                            }
                            case 34: {
                                // After this declaration the local s obscures the package s for
                                // the rest of the block, so a qualified s. name written here would
                                // resolve against the String.
                                String s = input.p();
                                bitField0 |= 0x2;
                                label = s;
                                break;
                            }
                            // Tags 40, 48, 56 and 64 carry fields 5 to 8 (40 >> 3 = 5); each sets
                            // its bit before storing the value it reads.
                            case 40: {
                                bitField0 |= 0x4;
                                timestamp = input.t();
                                break;
                            }
                            case 48: {
                                bitField0 |= 0x8;
                                count = input.r();
                                break;
                            }
                            case 56: {
                                bitField0 |= 0x10;
                                verified = input.o();
                                break;
                            }
                            case 64: {
                                bitField0 |= 0x20;
                                level = input.r();
                                break;
                            }
                            default: {
                                // Unlisted tags go to n, and a false result ends the loop.
                                if (!n(tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (s.h0_2 e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Both failure kinds leave as a RuntimeException around an s.h0_2.
                        throw new RuntimeException(new s.h0_2(e.getMessage()));
                    }
                }

                break;
            }

            case 7: {
                break;
            }
            case 8: {
                // Double-checked with a volatile field, so the lock is taken only while PARSER is
                // still null.
                if (PARSER == null) {
                    synchronized (Profile.class) {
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
        // The parse and case 7 branches return DEFAULT_INSTANCE, not this.
        return DEFAULT_INSTANCE;
    }

}
