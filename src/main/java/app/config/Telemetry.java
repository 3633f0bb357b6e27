/*
 * Telemetry writes, sizes, parses and merges a message with an optional bool at field 1, a
 * repeated ProviderSettings list at field 2, a repeated float list at field 3, an optional int at
 * field 4 and an optional string at field 5. Bits 1, 2 and 4 of bitField mark fields 1, 4 and 5 as
 * present, while the repeated fields are written whenever they are non-empty. a writes in field
 * order, and b must count exactly those bytes, caching the total in c. f accepts field 3 both one
 * float at a time and as a length-delimited run, but a writes only the one-at-a-time form.
 */
package app.config;

import java.io.IOException;

import s.a0_2;
import s.b0_2;
import s.d0_2;
import s.f0_2;
import s.h0_2;
import s.h_2;
import s.i0_2;
import s.k0_2;
import s.l_2;
import s.p_2;
import s.r_2;
import s.s_2;
import s.u_2;
import s.y_2;
import s.z_2;

public final class Telemetry extends b0_2 {
    public static final Telemetry DEFAULT_INSTANCE;
    public static volatile u_2 PARSER;
    /**
     * Bit 1 is enabled_, bit 2 is level_ and bit 4 is label_. Each is set on parse, tested by a
     * and b, and OR-ed in by a y_2.a merge.
     */
    public int bitField;
    public boolean enabled_;
    public int level_;
    public String label_ = "";
    public f0_2 entries = k0_2.c;
    /**
     * Parsing swaps in the result of i(...) before adding whenever this list's a flag is false;
     * case 3 of f sets that flag to false.
     */
    public d0_2 weights = s_2.d;

    @Override
    public final void a(p_2 output) throws IOException {
        // enabled_ is written whenever its bit is set, even when it holds false.
        if ((this.bitField & 1) == 1) {
            output.w(1, this.enabled_);
        }
        for (int i = 0; i < this.entries.size(); i++) {
            output.v(2, (i0_2) this.entries.get(i));
        }
        for (int i2 = 0; i2 < ((s_2) this.weights).c; i2++) {
            // Index check before reading the backing array.
            ((s_2) this.weights).k(i2);
            float elt = ((s_2) this.weights).b[i2];
            // Each weight is written under field 3 as its raw 32 bits, so a NaN keeps the exact
            // bit pattern stored.
            output.I(3, Float.floatToRawIntBits(elt));
        }
        if ((this.bitField & 2) == 2) {
            output.F(4, this.level_);
        }
        if ((this.bitField & 4) == 4) {
            // x takes the string before the field number, unlike v, w and F.
            output.x(this.label_, 5);
        }
        this.b.c(output);
    }

    @Override
    public final int b() {
        int boolSize;
        int i = this.c;
        if (i != -1) {
            return i;
        }
        int size = 0;
        if ((this.bitField & 1) == 1) {
            // Only the field number is passed for field 1, so this term does not depend on the
            // value of enabled_.
            size = 0 + p_2.L(1);
        }
        for (int i2 = 0; i2 < this.entries.size(); i2++) {
            size += p_2.A(2, (i0_2) this.entries.get(i2));
        }
        // Each weight costs 4 data bytes plus one tag byte, because tag 29 fits in a single byte.
        // For example, 3 weights add 12 + 3 = 15 bytes, matching the per-element writes in a().
        int dataSize = ((s_2) this.weights).c * 4;
        int size2 = size + dataSize + (((s_2) this.weights).c * 1);
        if ((this.bitField & 2) == 2) {
            size2 += p_2.J(4, this.level_);
        }
        if ((this.bitField & 4) == 4) {
            // boolSize holds the running total after field 5, whether or not the label is present.
            boolSize = size2 + p_2.D(this.label_, 5);
        } else {
            boolSize = size2;
        }
        int size3 = boolSize + this.b.e();
        this.c = size3;
        return size3;
    }

    @Override
    public final Object f(z_2 method, Object arg1, Object arg2) {
        int tag;
        l_2 input;
        r_2 extensionRegistry;
        // Case numbers come from the compiler's switch map over the method kinds.
        switch (app.manifest.EnumSwitchMap.$SwitchMap$s$z_2[method.ordinal()]) {
            case 1:
                return new Telemetry();
            case 4:
                return new DefaultInstanceBuilder(1, 0);
            case 5:
                a0_2 visitor = (a0_2) arg1;
                Telemetry other = (Telemetry) arg2;
                // Scalar fields are combined by the visitor using both messages' presence bits,
                // while the two repeated lists go through i and j.
                this.enabled_ = visitor.f((this.bitField & 1) == 1, this.enabled_, (other.bitField & 1) == 1, other.enabled_);
                this.entries = visitor.i(this.entries, other.entries);
                this.weights = visitor.j(this.weights, other.weights);
                this.level_ = visitor.h((this.bitField & 2) == 2, this.level_, (other.bitField & 2) == 2, other.level_);
                this.label_ = visitor.g((this.bitField & 4) == 4, this.label_, (other.bitField & 4) == 4, other.label_);
                if (visitor == y_2.a) {
                    this.bitField |= other.bitField;
                }
                return this;
            case 6:
                input = (l_2) arg1;
                extensionRegistry = (r_2) arg2;
                boolean done = false;
                while (!done) {
                    try {
                        // Each tag is the field number shifted left three bits plus a wire type.
                        // Tag 0 stops the loop, and an unlisted tag stops it only when n(tag,
                        // input) returns false.
                        tag = input.a();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default:
                                if (!n(tag, input)) {
                                    done = true;
                                    break;
                                }
                                break;
                            case 8:
                                // Tag 8 is field 1 with wire type 0.
                                this.bitField |= 1;
                                this.enabled_ = input.o();
                                break;
                            case 18:
                                // Tag 18 is field 2 (16) plus wire type 2; each occurrence appends
                                // one ProviderSettings.
                                if (!((h_2) this.entries).a) {
                                    this.entries = b0_2.k(this.entries);
                                }
                                this.entries.add((ProviderSettings) input.c(ProviderSettings.DEFAULT_INSTANCE.p(), extensionRegistry));
                                break;
                            case 26:
                                // Tag 26 is field 3 (24) plus wire type 2, a run of floats. The
                                // byte length sizes the growth at length / 4 extra elements, so a
                                // 12-byte run onto 5 stored weights passes 3 + 5 = 8 to i.
                                int length = input.r();
                                int oldLimit = input.e(length);
                                // The list is swapped only when elements actually follow, so an
                                // empty run leaves it untouched.
                                if (!((h_2) this.weights).a && input.s() > 0) {
                                    this.weights = ((s_2) this.weights).i((length / 4) + ((s_2) this.weights).c);
                                }
                                while (input.s() > 0) {
                                    ((s_2) this.weights).j(((s_2) this.weights).c, input.f());
                                }
                                // This must follow the loop; it hands back to g the value that
                                // e(length) returned before the run was read.
                                input.g(oldLimit);
                                break;
                            case 29:
                                // Tag 29 is field 3 (24) plus wire type 5, a single float. When
                                // the list is swapped, i receives 10 for an empty list and
                                // otherwise twice the count, so 6 stored weights pass 12.
                                if (!((h_2) this.weights).a) {
                                    this.weights = ((s_2) this.weights).i(((s_2) this.weights).c == 0 ? 10 : ((s_2) this.weights).c * 2);
                                }
                                ((s_2) this.weights).j(((s_2) this.weights).c, input.f());
                                break;
                            case 32:
                                // Tag 32 is field 4 with wire type 0.
                                this.bitField |= 2;
                                this.level_ = input.r();
                                break;
                            case 42:
                                // Tag 42 is field 5 (40) plus wire type 2. Here the bit is set
                                // after the read, whereas fields 1 and 4 set it before.
                                this.label_ = input.p();
                                this.bitField |= 4;
                                break;
                        }
                    } catch (h0_2 e) {
                        // An h0_2 is wrapped directly, an IOException is turned into an h0_2
                        // first, and other throwables are rethrown.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new h0_2(e2.getMessage()));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // The parsed values remain in this; DEFAULT_INSTANCE is returned.
                return DEFAULT_INSTANCE;
            // Both repeated lists have their a flag cleared, which the parse branches test before
            // adding.
            case 3:
                ((h_2) this.entries).a = false;
                ((h_2) this.weights).a = false;
                return null;
            case 2:
                return DEFAULT_INSTANCE;
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                // The outer test skips the lock once set, and the inner test keeps a single
                // parser.
                if (PARSER == null) {
                    synchronized (Telemetry.class) {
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
        // This runs at class load; q() is called after DEFAULT_INSTANCE is assigned.
        Telemetry defaultInstance = new Telemetry();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.q();
    }
}
