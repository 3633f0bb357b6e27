/*
 * Holds one record of four single-valued fields (code, total, name and desc) and routes the
 * operations picked by an s.z_2 value through f: create, return the shared default, merge from
 * another record, read fields from an s.l_2 input, or hand out a lazily built parser. The presence
 * bit mask records which fields are set, and merging, reading, a() and b() all test or update the
 * same bits, so a field counts as set only while its bit is on. a() writes the set fields, and b()
 * adds up a size for the same fields and caches the sum in c.
 */
package app.manifest;

import java.io.IOException;

public final class InstallRecord extends s.b0_2 {
    public static final InstallRecord DEFAULT_INSTANCE;

    static {
        // The shared default is built and has q() run on it once, during class initialization,
        // before branch 2 can return it or branch 8 can wrap it in a parser.
        DEFAULT_INSTANCE = new InstallRecord();
        DEFAULT_INSTANCE.q();
    }

    public InstallRecord() {
    }

    public int code;
    public long total;
    public String name = "";
    public String desc = "";
    /**
     * Bit 1 marks code, 2 total, 4 name and 8 desc as set; for example, presence 5 (binary 0101)
     * makes a() and b() include code and name only. Assigning a field directly without setting its
     * bit leaves it out of both.
     */
    public int presence;

    @Override
    public final Object f(s.z_2 method, Object arg0, Object arg1) {
        // The branch number comes from EnumSwitchMap, indexed by the ordinal of method; a number
        // outside 1 to 8 reaches the default and throws UnsupportedOperationException.
        switch (EnumSwitchMap.$SwitchMap$s$z_2[method.ordinal()]) {
            case 1:
                return new InstallRecord();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            // Returns InstallRecordBuilder, which builds on InstallRecord.DEFAULT_INSTANCE.
            case 4:
                return new InstallRecordBuilder();
            case 5:
                // Each field passes through the visitor in arg0 together with both records' bits
                // for it, and the visitor's result replaces the field; g handles both strings, h
                // the int and e the long.
                code = ((s.a0_2) arg0).h((presence & 1) == 1, code, (((InstallRecord) arg1).presence & 1) == 1, ((InstallRecord) arg1).code);
                total = ((s.a0_2) arg0).e((presence & 2) == 2, total, (((InstallRecord) arg1).presence & 2) == 2, ((InstallRecord) arg1).total);
                name = ((s.a0_2) arg0).g((presence & 4) == 4, name, (((InstallRecord) arg1).presence & 4) == 4, ((InstallRecord) arg1).name);
                desc = ((s.a0_2) arg0).g((presence & 8) == 8, desc, (((InstallRecord) arg1).presence & 8) == 8, ((InstallRecord) arg1).desc);
                // Only when the visitor is s.y_2.a does this record also gain arg1's bits by OR;
                // with any other visitor presence stays as it was, even though fields may have
                // been replaced.
                if (arg0 == s.y_2.a)
                    presence |= ((InstallRecord) arg1).presence;
                return this;
            case 6: {
                s.l_2 input = (s.l_2) arg0;
                boolean done = false;
                // Tags are read until input.a() returns 0 or n(tag, input) returns false for an
                // unmatched tag; the continue only jumps to the loop test.
                do {
                    try {
                        int tag = input.a();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 24 fills code, which a() writes under number 3; likewise 32, 42
                            // and 50 fill total, name and desc, written under 4, 5 and 6. A tag
                            // seen twice keeps the later value.
                            case 24:
                                presence |= 1;
                                code = input.r();
                                break;
                            case 32:
                                presence |= 2;
                                total = input.t();
                                break;
                            case 42: {
                                // The string is read before the bit is set, so if input.p()
                                // throws, both presence and name are left unchanged.
                                String value = input.p();
                                presence |= 4;
                                name = value;
                                break;
                            }
                            case 50: {
                                String value = input.p();
                                presence |= 8;
                                desc = value;
                                break;
                            }
                            default:
                                if (!n(tag, input))
                                    done = true;
                                break;
                        }
                        continue;
                    } catch (s.h0_2 e) {
                        // Both failures leave f as a RuntimeException; an IOException keeps only
                        // its message, wrapped first in s.h0_2, and fields read before the failure
                        // stay set.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new s.h0_2(e.getMessage()));
                    }
                } while (!done);
                break;
            }
            case 7:
                break;
            case 8:
                // Double-checked creation: the unlocked test skips the lock once PARSER exists,
                // and the second test under the class lock stops two racing threads from each
                // building one.
                if (PARSER == null) {
                    synchronized (InstallRecord.class) {
                        if (PARSER == null) {
                            PARSER = new s.u_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached only from branches 6 and 7, which return the shared default rather than this
        // record, even after branch 6 has filled this one.
        return DEFAULT_INSTANCE;
    }


    /**
     * Declared volatile, so a thread that sees it non-null in branch 8 also sees the fully
     * constructed parser.
     */
    public static volatile s.u_2 PARSER;

    @Override
    public final void a(s.p_2 output) throws IOException {
        // Fields are written in number order 3 to 6, each only when its bit is set; x takes the
        // value first and the number second, while F and t take the number first.
        if ((presence & 1) == 1)
            output.F(3, code);
        if ((presence & 2) == 2)
            output.t(4, total);
        if ((presence & 4) == 4)
            output.x(name, 5);
        if ((presence & 8) == 8)
            output.x(desc, 6);
        // b.c(output) runs after every numbered field, and b() adds b.e() last to match.
        b.c(output);
    }

    @Override
    public final int b() {
        // A value other than -1 in c is returned at once, so the sum is worked out on the first
        // call and reused after that.
        int i = this.c;
        if (i != -1)
            return i;
        i = 0;
        // Each term mirrors one write in a() with the same bit test and number, so a field added
        // to a() needs a matching term here.
        if ((presence & 1) == 1)
            i += s.p_2.J(3, code);
        if ((presence & 2) == 2)
            i += s.p_2.H(4, total);
        if ((presence & 4) == 4)
            i += s.p_2.D(name, 5);
        if ((presence & 8) == 8)
            i += s.p_2.D(desc, 6);
        i += b.e();
        this.c = i;
        return i;
    }

}
