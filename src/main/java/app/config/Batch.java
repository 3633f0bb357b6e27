/*
 * Batch writes, sizes, parses and merges a message holding an optional Header at field 1 and a
 * repeated list of Report records at field 2. a emits the fields in ascending field order and then
 * whatever this.b.c writes. b counts the same parts and keeps the total in c. f dispatches on the
 * method kind to build instances and builders, merge, parse from an input, or return the shared
 * default instance and parser. Bit 1 of bitField marks the header as present: parsing sets it, a
 * and b both test it, and the two methods must stay in step.
 */
package app.config;

import java.io.IOException;

import s.a0_2;
import s.b0_2;
import s.f0_2;
import s.h0_2;
import s.h_2;
import s.i0_2;
import s.k0_2;
import s.l_2;
import s.p_2;
import s.r_2;
import s.t_2;
import s.u_2;
import s.y_2;
import s.z_2;

public final class Batch extends b0_2 {
    /**
     * Assigned once in the static block. Case 6 of f returns it after parsing, and so do cases 2
     * and 7.
     */
    public static final Batch DEFAULT_INSTANCE;
    /**
     * Set lazily in case 8 of f. It is volatile so a thread that skips the lock still sees a fully
     * published reference.
     */
    public static volatile u_2 PARSER;
    /**
     * Only bit 1 is used. It is set when field 1 is parsed, tested before header_ is written or
     * sized, and OR-ed from the other message in a y_2.a merge.
     */
    public int bitField;
    public Header header_;
    /**
     * Before each append, parsing swaps in the result of b0_2.k whenever the list's a flag is
     * false; case 3 of f sets that flag to false.
     */
    public f0_2 records = k0_2.c;

    public Batch() {
    }

    @Override
    public final void a(p_2 output) throws IOException {
        // A set bit with a null header_ still writes field 1, with Header.DEFAULT_INSTANCE in its
        // place.
        if ((this.bitField & 1) == 1) {
            output.v(1, this.header_ == null ? Header.DEFAULT_INSTANCE : this.header_);
        }
        // Records go out in list order, each under field 2; an empty list adds no bytes.
        for (int i = 0; i < this.records.size(); i++) {
            output.v(2, (i0_2) this.records.get(i));
        }
        this.b.c(output);
    }

    @Override
    public final int b() {
        // A value in c other than -1 is returned as is, without recounting the fields.
        int i = this.c;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if ((this.bitField & 1) == 1) {
            // This must mirror a(), with the same presence test and the same default substitution,
            // so the size matches the bytes written.
            i2 = 0 + p_2.A(1, this.header_ == null ? Header.DEFAULT_INSTANCE : this.header_);
        }
        for (int i3 = 0; i3 < this.records.size(); i3++) {
            i2 += p_2.A(2, (i0_2) this.records.get(i3));
        }
        // The this.b.e() term matches the this.b.c(output) call at the end of a().
        int serializedSize = i2 + this.b.e();
        this.c = serializedSize;
        return serializedSize;
    }

    static {
        Batch defaultInstance = new Batch();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.q();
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
                return new Batch();
            case 4:
                return new BatchBuilder();
            case 5:
                a0_2 visitor = (a0_2) arg1;
                Batch other = (Batch) arg2;
                // visitor.n combines the headers and visitor.i the record lists. Only the y_2.a
                // visitor ORs in the other message's bits; any other visitor leaves bitField as it
                // was.
                this.header_ = (Header) visitor.n(this.header_, other.header_);
                this.records = visitor.i(this.records, other.records);
                if (visitor == y_2.a) {
                    this.bitField |= other.bitField;
                }
                return this;
            case 6:
                input = (l_2) arg1;
                extensionRegistry = (r_2) arg2;
                boolean done = false;
                // The loop ends when input.a() yields tag 0, or when n(tag, input) returns false
                // for an unlisted tag; unlisted tags that n accepts are passed over.
                while (!done) {
                    try {
                        tag = input.a();
                        if (tag != 0) {
                            // Tag 10 is field 1 shifted left three bits (8) plus wire type 2,
                            // matching the field number a() writes the header under.
                            if (tag == 10) {
                                // A repeat of field 1 does not simply replace header_: the earlier
                                // header's r() result, cast to HeaderBuilder, takes the new one
                                // through c(), and its e() result becomes header_.
                                if ((this.bitField & 1) == 1) {
                                    subBuilder = (HeaderBuilder) this.header_.r();
                                } else {
                                    subBuilder = null;
                                }
                                this.header_ = (Header) input.c(Header.newBuilder(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.c(this.header_);
                                    this.header_ = (Header) subBuilder.e();
                                }
                                this.bitField |= 1;
                            } else if (tag == 18) {
                                if (!((h_2) this.records).a) {
                                    this.records = b0_2.k(this.records);
                                }
                                this.records.add((Report) input.c(Report.DEFAULT_INSTANCE.p(), extensionRegistry));
                            } else if (!n(tag, input)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (h0_2 e) {
                        // An h0_2 is wrapped as is. Any other IOException first becomes an h0_2
                        // carrying its message, and other throwables pass through unchanged.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new h0_2(e2.getMessage()));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // The parsed values stay in this instance; the caller gets DEFAULT_INSTANCE, not
                // this.
                return DEFAULT_INSTANCE;
            case 3:
                ((h_2) this.records).a = false;
                return null;
            case 2:
                return DEFAULT_INSTANCE;
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                // The outer test avoids locking once PARSER is set. The inner test, under the
                // class lock, keeps two threads from each creating a parser.
                if (PARSER == null) {
                    synchronized (Batch.class) {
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
}
