/*
 * Holds a label with a name, a long at and a list of color strings, and routes create, default,
 * merge, read and parser requests through f by an s.z_2 value. name and at carry presence bits 1
 * and 2, while colors has no bit and is included whenever it holds elements. The list is added to
 * only after its a flag is checked, and branch 3 clears that flag, so reads after branch 3 replace
 * colors with the result of s.b0_2.k before adding. a() writes name, at and each color, and b()
 * sums a size for the same values and caches it in c.
 */
package app.manifest;

import app.config.DefaultInstanceBuilder;
import java.io.IOException;

public final class Label extends s.b0_2 {
    public static final Label DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Label();
        DEFAULT_INSTANCE.q();
    }

    public Label() {
    }

    public String name = "";
    public long at;
    /**
     * Every new Label starts with this same s.k0_2.c object, so its a flag is checked before any
     * add, and the list is replaced through s.b0_2.k when the flag is false.
     */
    public s.f0_2 colors = s.k0_2.c;
    public int presence;

    @Override
    public final Object f(s.z_2 method, Object arg0, Object arg1) {
        switch (EnumSwitchMap.$SwitchMap$s$z_2[method.ordinal()]) {
            case 1:
                return new Label();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                ((s.h_2) colors).a = false;
                return null;
            case 4:
                return new DefaultInstanceBuilder(5, 0);
            case 5:
                name = ((s.a0_2) arg0).g((presence & 1) == 1, name, (((Label) arg1).presence & 1) == 1, ((Label) arg1).name);
                at = ((s.a0_2) arg0).e((presence & 2) == 2, at, (((Label) arg1).presence & 2) == 2, ((Label) arg1).at);
                // colors is merged by the visitor's i without any presence bit; presence gains
                // bits 1 and 2 from arg1 only when the visitor is s.y_2.a.
                colors = ((s.a0_2) arg0).i(colors, ((Label) arg1).colors);
                if (arg0 == s.y_2.a)
                    presence |= ((Label) arg1).presence;
                return this;
            case 6: {
                s.l_2 input = (s.l_2) arg0;
                boolean done = false;
                do {
                    try {
                        int tag = input.a();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 fills name (written as number 1), 16 fills at (number 2), and
                            // each tag 26 appends one string to colors (number 3), so repeated 26
                            // tags pile up while a repeated 10 or 16 keeps the last value.
                            case 10: {
                                String value = input.p();
                                presence |= 1;
                                name = value;
                                break;
                            }
                            case 16:
                                presence |= 2;
                                at = input.t();
                                break;
                            case 26: {
                                String value = input.p();
                                // When a is false, the list is first replaced by s.b0_2.k(colors)
                                // and the value goes into the replacement; the string is read
                                // before this step, so a failing read leaves colors as it was.
                                if (!((s.h_2) colors).a)
                                    colors = s.b0_2.k(colors);
                                ((s.h_2) colors).add(value);
                                break;
                            }
                            default:
                                if (!n(tag, input))
                                    done = true;
                                break;
                        }
                        continue;
                    } catch (s.h0_2 e) {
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
                if (PARSER == null) {
                    synchronized (Label.class) {
                        if (PARSER == null) {
                            PARSER = new s.u_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached from branches 6 and 7 only.
        return DEFAULT_INSTANCE;
    }


    public static volatile s.u_2 PARSER;

    @Override
    public final void a(s.p_2 output) throws IOException {
        if ((presence & 1) == 1)
            output.x(name, 1);
        if ((presence & 2) == 2)
            output.t(2, at);
        // Each color is written separately under number 3, in list order, whatever bits presence
        // holds.
        for (int i = 0; i < colors.size(); ++i)
            output.x((String) colors.get(i), 3);
        b.c(output);
    }

    @Override
    public final int b() {
        // A cached value in c other than -1 is returned unchanged, so the sum below runs only on
        // the first call.
        int i = this.c;
        if (i != -1)
            return i;
        i = 0;
        if ((presence & 1) == 1)
            i += s.p_2.D(name, 1);
        if ((presence & 2) == 2)
            i += s.p_2.H(2, at);
        // Worked sum: for two colors whose C values are 4 and 6, dataSize ends at 10, and
        // colors.size() * 1 adds 2 more, one per element.
        int dataSize = 0;
        int serializedSize = 0;
        for (serializedSize = 0; serializedSize < colors.size(); ++serializedSize)
            dataSize += s.p_2.C((String) colors.get(serializedSize));
        i += dataSize + colors.size() * 1;
        i += b.e();
        this.c = i;
        return i;
    }
}
