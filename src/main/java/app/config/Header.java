/*
 * Header writes, sizes, parses and merges a message with one optional nested ConfigRecord at field
 * 1. a writes settings_ when bit 1 of bitField is set, followed by whatever this.b.c writes. b
 * sums the same parts and keeps the total in c. f, by method kind, creates instances and builders,
 * merges, parses, and returns the default instance or the lazily created parser. Batch substitutes
 * Header.DEFAULT_INSTANCE for a null header and calls newBuilder() when it reads its own field 1.
 */
package app.config;

import java.io.IOException;

import app.manifest.ConfigRecord;
import app.manifest.ConfigRecordBuilder;
import s.a0_2;
import s.b0_2;
import s.h0_2;
import s.j0_2;
import s.l_2;
import s.p_2;
import s.r_2;
import s.t_2;
import s.u_2;
import s.y_2;
import s.z_2;

public final class Header extends b0_2 {
    public static final Header DEFAULT_INSTANCE;
    public static volatile u_2 PARSER;
    /**
     * Bit 1 marks settings_ as present. It is set on parse, tested by a and b, and OR-ed in during
     * a y_2.a merge.
     */
    public int bitField;
    public ConfigRecord settings_;

    public Header() {
    }

    @Override
    public final void a(p_2 output) throws IOException {
        // A set bit with a null settings_ writes ConfigRecord.DEFAULT_INSTANCE under field 1.
        if ((this.bitField & 1) == 1) {
            output.v(1, this.settings_ == null ? ConfigRecord.DEFAULT_INSTANCE : this.settings_);
        }
        this.b.c(output);
    }

    @Override
    public final int b() {
        // A value in c other than -1 short-cuts the count.
        int i = this.c;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        // This mirrors the presence test and substitution in a() so the computed size equals the
        // bytes written.
        if ((this.bitField & 1) == 1) {
            i2 = 0 + p_2.A(1, this.settings_ == null ? ConfigRecord.DEFAULT_INSTANCE : this.settings_);
        }
        int computeSerializedSize = i2 + this.b.e();
        this.c = computeSerializedSize;
        return computeSerializedSize;
    }

    /**
     * Batch passes this result to input.c when it parses its field 1.
     */
    public static j0_2 newBuilder() {
        return DEFAULT_INSTANCE.p();
    }

    @Override
    public final Object f(z_2 method, Object arg1, Object arg2) {
        int tag;
        t_2 subBuilder;
        l_2 input;
        r_2 extensionRegistry;
        // Case numbers come from the compiler's switch map over the method kinds.
        switch (app.manifest.EnumSwitchMap.$SwitchMap$s$z_2[method.ordinal()]) {
            case 1:
                return new Header();
            case 4:
                return new HeaderBuilder();
            case 5:
                a0_2 visitor = (a0_2) arg1;
                Header other = (Header) arg2;
                // visitor.n combines the nested records, and bitField gains the other message's
                // bits only for the y_2.a visitor.
                this.settings_ = (ConfigRecord) visitor.n(this.settings_, other.settings_);
                if (visitor == y_2.a) {
                    this.bitField |= other.bitField;
                }
                return this;
            case 6:
                input = (l_2) arg1;
                extensionRegistry = (r_2) arg2;
                boolean done = false;
                // The loop runs until tag 0, or until n(tag, input) returns false for a tag other
                // than 10.
                while (!done) {
                    try {
                        tag = input.a();
                        if (tag != 0) {
                            // Tag 10 is field 1 (1 shifted left three bits is 8) plus wire type 2.
                            if (tag == 10) {
                                // When field 1 was already seen, the earlier record's r() result,
                                // cast to ConfigRecordBuilder, receives the new record through
                                // c(), and its e() result is stored.
                                if ((this.bitField & 1) == 1) {
                                    subBuilder = (ConfigRecordBuilder) this.settings_.r();
                                } else {
                                    subBuilder = null;
                                }
                                this.settings_ = (ConfigRecord) input.c(ConfigRecord.DEFAULT_INSTANCE.p(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.c(this.settings_);
                                    this.settings_ = (ConfigRecord) subBuilder.e();
                                }
                                this.bitField |= 1;
                            } else if (!n(tag, input)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (h0_2 e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new h0_2(e2.getMessage()));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // The parsed fields stay in this; DEFAULT_INSTANCE is what is returned.
                return DEFAULT_INSTANCE;
            // Header has no repeated field, so there is no list flag to clear, unlike the same
            // kind in Batch and Telemetry.
            case 3:
                return null;
            case 2:
                return DEFAULT_INSTANCE;
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                // A volatile field with a second check under the class lock, so only one parser is
                // stored.
                if (PARSER == null) {
                    synchronized (Header.class) {
                        if (PARSER == null) {
                            PARSER = new u_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // This runs at class load; q() is called once DEFAULT_INSTANCE is assigned.
        Header defaultInstance = new Header();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.q();
    }
}
