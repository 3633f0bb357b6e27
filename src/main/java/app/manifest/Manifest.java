/*
 * Holds sixteen fields: thirteen repeated lists (nine of strings, counts and sizes of ints,
 * weights of floats, and items of Label messages) plus the single values name, enabled and desc,
 * which alone carry presence bits. f routes create, default, clear, merge, read and parser
 * requests by an s.z_2 value; reading checks each list's a flag before adding and swaps the list
 * when the flag is false, and branch 3 clears every flag so the next read always swaps. Nested
 * Label values are read with the registry passed as arg1. a() writes the fields in number order 1
 * to 16, and b() sums a matching size and caches it in c.
 */
package app.manifest;

import app.config.DefaultInstanceBuilder;
import java.io.IOException;

public final class Manifest extends s.b0_2 {
    public static final Manifest DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Manifest();
        DEFAULT_INSTANCE.q();
    }

    public Manifest() {
    }

    /**
     * The string lists titles through notes are written under numbers 1 to 6 in declaration order;
     * every list field starts on a shared object (s.k0_2.c, s.c0_2.d or s.s_2.d), so none is added
     * to before its a flag is checked.
     */
    public s.f0_2 titles = s.k0_2.c;
    public s.f0_2 tags = s.k0_2.c;
    public s.f0_2 authors = s.k0_2.c;
    public s.f0_2 genres = s.k0_2.c;
    public s.f0_2 keywords = s.k0_2.c;
    public s.f0_2 notes = s.k0_2.c;
    /**
     * An int list under number 7, filled from either tag 56 or tag 58.
     */
    public s.e0_2 counts = s.c0_2.d;
    /**
     * name has presence bit 1 and number 8, and enabled has bit 2 and number 9.
     */
    public String name = "";
    public boolean enabled;
    public s.f0_2 links = s.k0_2.c;
    /**
     * Holds Label messages under number 11, read and written through Label's own methods.
     */
    public s.f0_2 items = s.k0_2.c;
    public String desc = "";
    /**
     * An int list under number 13, filled from tag 104 or tag 106 the same way counts is filled.
     */
    public s.e0_2 sizes = s.c0_2.d;
    public s.f0_2 aliases = s.k0_2.c;
    /**
     * A float list under number 15, filled from tag 122 or tag 125 and written as raw float bits.
     */
    public s.d0_2 weights = s.s_2.d;
    /**
     * A string list under number 16, filled from tag 130; b() counts two per element for it rather
     * than one.
     */
    public s.f0_2 extras = s.k0_2.c;
    /**
     * Only name (1), enabled (2) and desc (4) have bits; for example, presence 6 writes enabled
     * and desc but not name, even if name holds text.
     */
    public int presence;

    @Override
    public final Object f(s.z_2 method, Object arg0, Object arg1) {
        switch (EnumSwitchMap.$SwitchMap$s$z_2[method.ordinal()]) {
            case 1:
                return new Manifest();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // freeze every repeated field
                ((s.h_2) titles).a = false;
                ((s.h_2) tags).a = false;
                ((s.h_2) authors).a = false;
                ((s.h_2) genres).a = false;
                ((s.h_2) keywords).a = false;
                ((s.h_2) notes).a = false;
                ((s.h_2) counts).a = false;
                ((s.h_2) links).a = false;
                ((s.h_2) items).a = false;
                ((s.h_2) sizes).a = false;
                ((s.h_2) aliases).a = false;
                ((s.h_2) weights).a = false;
                ((s.h_2) extras).a = false;
                // Returns null after clearing a on all 13 list fields; name, enabled, desc and
                // presence are left untouched.
                return null;
            case 4:
                return new DefaultInstanceBuilder(4, 0);
            case 5:
                // merge another message into this one through the visitor
                titles = ((s.a0_2) arg0).i(titles, ((Manifest) arg1).titles);
                tags = ((s.a0_2) arg0).i(tags, ((Manifest) arg1).tags);
                authors = ((s.a0_2) arg0).i(authors, ((Manifest) arg1).authors);
                genres = ((s.a0_2) arg0).i(genres, ((Manifest) arg1).genres);
                keywords = ((s.a0_2) arg0).i(keywords, ((Manifest) arg1).keywords);
                notes = ((s.a0_2) arg0).i(notes, ((Manifest) arg1).notes);
                // counts and sizes go through l, weights through j, the string lists and items
                // through i, and the three single fields through g or f together with their
                // presence bits.
                counts = ((s.a0_2) arg0).l(counts, ((Manifest) arg1).counts);
                name = ((s.a0_2) arg0).g((presence & 1) == 1, name, (((Manifest) arg1).presence & 1) == 1, ((Manifest) arg1).name);
                enabled = ((s.a0_2) arg0).f((presence & 2) == 2, enabled, (((Manifest) arg1).presence & 2) == 2, ((Manifest) arg1).enabled);
                links = ((s.a0_2) arg0).i(links, ((Manifest) arg1).links);
                items = ((s.a0_2) arg0).i(items, ((Manifest) arg1).items);
                desc = ((s.a0_2) arg0).g((presence & 4) == 4, desc, (((Manifest) arg1).presence & 4) == 4, ((Manifest) arg1).desc);
                sizes = ((s.a0_2) arg0).l(sizes, ((Manifest) arg1).sizes);
                aliases = ((s.a0_2) arg0).i(aliases, ((Manifest) arg1).aliases);
                weights = ((s.a0_2) arg0).j(weights, ((Manifest) arg1).weights);
                extras = ((s.a0_2) arg0).i(extras, ((Manifest) arg1).extras);
                // Bits are taken from arg1 by OR only for the visitor s.y_2.a; any other visitor
                // leaves presence as it was.
                if (arg0 == s.y_2.a)
                    presence |= ((Manifest) arg1).presence;
                return this;
            case 6: {
                // parse fields from the input stream
                s.l_2 input = (s.l_2) arg0;
                // The registry from arg1 is used only for the nested Label values under tag 90.
                s.r_2 extensionRegistry = (s.r_2) arg1;
                boolean done = false;
                do {
                    try {
                        int tag = input.a();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tags 10 to 50, in steps of 8, each add one string to titles, tags,
                            // authors, genres, keywords and notes in that order.
                            case 10: {
                                String value = input.p();
                                if (!((s.h_2) titles).a)
                                    titles = s.b0_2.k(titles);
                                ((s.h_2) titles).add(value);
                                break;
                            }
                            case 18: {
                                String value = input.p();
                                if (!((s.h_2) tags).a)
                                    tags = s.b0_2.k(tags);
                                ((s.h_2) tags).add(value);
                                break;
                            }
                            case 26: {
                                String value = input.p();
                                if (!((s.h_2) authors).a)
                                    authors = s.b0_2.k(authors);
                                ((s.h_2) authors).add(value);
                                break;
                            }
                            case 34: {
                                String value = input.p();
                                if (!((s.h_2) genres).a)
                                    genres = s.b0_2.k(genres);
                                ((s.h_2) genres).add(value);
                                break;
                            }
                            case 42: {
                                String value = input.p();
                                if (!((s.h_2) keywords).a)
                                    keywords = s.b0_2.k(keywords);
                                ((s.h_2) keywords).add(value);
                                break;
                            }
                            case 50: {
                                String value = input.p();
                                if (!((s.h_2) notes).a)
                                    notes = s.b0_2.k(notes);
                                ((s.h_2) notes).add(value);
                                break;
                            }
                            // Tag 56 adds one value from input.r() per tag, while tag 58 reads a
                            // length and then adds values while input.s() stays positive, so both
                            // forms can fill counts within one input.
                            case 56:
                                if (!((s.h_2) counts).a)
                                    counts = s.b0_2.j(counts);
                                ((s.c0_2) counts).l(input.r());
                                break;
                            case 58: {
                                int length = input.r();
                                // The value from input.e(length) is kept and handed back to
                                // input.g(limit) after the loop, so each e call in this block is
                                // paired with one g call.
                                int limit = input.e(length);
                                // The list is swapped only when a is false and input.s() is
                                // positive, so a block with no values leaves counts as it was.
                                if (!((s.h_2) counts).a && input.s() > 0) {
                                    counts = s.b0_2.j(counts);
                                }
                                while (input.s() > 0) {
                                    ((s.c0_2) counts).l(input.r());
                                }
                                input.g(limit);
                                break;
                            }
                            // Tag 66 sets name with bit 1, tag 72 sets enabled from input.o() with
                            // bit 2, and tag 98 sets desc with bit 4; a repeated tag keeps the
                            // later value.
                            case 66: {
                                String value = input.p();
                                presence |= 1;
                                name = value;
                                break;
                            }
                            case 72:
                                presence |= 2;
                                enabled = input.o();
                                break;
                            case 82: {
                                String value = input.p();
                                if (!((s.h_2) links).a)
                                    links = s.b0_2.k(links);
                                ((s.h_2) links).add(value);
                                break;
                            }
                            case 90: {
                                // The list is swapped before the nested read, so a nested read
                                // that fails can leave items replaced with nothing added; the
                                // Label comes from input.c given Label.DEFAULT_INSTANCE.p() and
                                // the registry.
                                if (!((s.h_2) items).a)
                                    items = s.b0_2.k(items);
                                Label label = (Label) input.c(Label.DEFAULT_INSTANCE.p(), extensionRegistry);
                                ((s.h_2) items).add(label);
                                break;
                            }
                            case 98: {
                                String value = input.p();
                                presence |= 4;
                                desc = value;
                                break;
                            }
                            // Tag 104 adds one value per tag, and tag 106 adds a block, paired e
                            // and g calls included, just as for counts.
                            case 104:
                                if (!((s.h_2) sizes).a)
                                    sizes = s.b0_2.j(sizes);
                                ((s.c0_2) sizes).l(input.r());
                                break;
                            case 106: {
                                int length = input.r();
                                int limit = input.e(length);
                                if (!((s.h_2) sizes).a && input.s() > 0) {
                                    sizes = s.b0_2.j(sizes);
                                }
                                while (input.s() > 0) {
                                    ((s.c0_2) sizes).l(input.r());
                                }
                                input.g(limit);
                                break;
                            }
                            case 114: {
                                String value = input.p();
                                if (!((s.h_2) aliases).a)
                                    aliases = s.b0_2.k(aliases);
                                ((s.h_2) aliases).add(value);
                                break;
                            }
                            case 122: {
                                int length = input.r();
                                int limit = input.e(length);
                                if (!((s.h_2) weights).a && input.s() > 0) {
                                    // For the block form, i gets the current c plus length / 4;
                                    // for example, c = 2 and length = 12 give 5. This happens only
                                    // when a is false and the block is not empty.
                                    weights = ((s.s_2) weights).i(((s.s_2) weights).c + length / 4);
                                }
                                while (input.s() > 0) {
                                    // Each value is passed to j with the current c as its first
                                    // argument.
                                    float value = input.f();
                                    ((s.s_2) weights).j(((s.s_2) weights).c, value);
                                }
                                input.g(limit);
                                break;
                            }
                            case 125: {
                                // For the single form, when a is false, i gets 10 for a list with
                                // c = 0 and twice c otherwise; for example, c = 6 gives 12.
                                if (!((s.h_2) weights).a) {
                                    int count = ((s.s_2) weights).c;
                                    weights = ((s.s_2) weights).i(count == 0 ? 10 : count * 2);
                                }
                                float value = input.f();
                                ((s.s_2) weights).j(((s.s_2) weights).c, value);
                                break;
                            }
                            // Tag 130 adds one string to extras.
                            case 130: {
                                String value = input.p();
                                if (!((s.h_2) extras).a)
                                    extras = s.b0_2.k(extras);
                                ((s.h_2) extras).add(value);
                                break;
                            }
                            default:
                                // Unmatched tags go to n, and a false result ends the read without
                                // an error.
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
                    synchronized (Manifest.class) {
                        if (PARSER == null) {
                            PARSER = new s.u_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached from branches 6 and 7 only, returning the shared default rather than this
        // message.
        return DEFAULT_INSTANCE;
    }


    public static volatile s.u_2 PARSER;

    @Override
    public final void a(s.p_2 output) throws IOException {
        int i = 0;
        // The loop index i is reused for every list; lists are written in number order, with name
        // (8), enabled (9) and desc (12) in between when their bits are set.
        for (i = 0; i < titles.size(); ++i)
            output.x((String) titles.get(i), 1);
        for (i = 0; i < tags.size(); ++i)
            output.x((String) tags.get(i), 2);
        for (i = 0; i < authors.size(); ++i)
            output.x((String) authors.get(i), 3);
        for (i = 0; i < genres.size(); ++i)
            output.x((String) genres.get(i), 4);
        for (i = 0; i < keywords.size(); ++i)
            output.x((String) keywords.get(i), 5);
        for (i = 0; i < notes.size(); ++i)
            output.x((String) notes.get(i), 6);
        // counts and sizes are written one value at a time under 7 or 13 through F, looping up to
        // the c count of s.c0_2 rather than size().
        for (i = 0; i < ((s.c0_2) counts).c; ++i)
            output.F(7, ((s.c0_2) counts).k(i));
        if ((presence & 1) == 1)
            output.x(name, 8);
        if ((presence & 2) == 2)
            output.w(9, enabled);
        for (i = 0; i < links.size(); ++i)
            output.x((String) links.get(i), 10);
        // Each Label is written by v under number 11, in list order.
        for (i = 0; i < items.size(); ++i)
            output.v(11, (s.i0_2) items.get(i));
        if ((presence & 4) == 4)
            output.x(desc, 12);
        for (i = 0; i < ((s.c0_2) sizes).c; ++i)
            output.F(13, ((s.c0_2) sizes).k(i));
        for (i = 0; i < aliases.size(); ++i)
            output.x((String) aliases.get(i), 14);
        for (i = 0; i < ((s.s_2) weights).c; ++i) {
            ((s.s_2) weights).k(i);
            output.I(15, Float.floatToRawIntBits(((s.s_2) weights).b[i]));
        }
        for (i = 0; i < extras.size(); ++i)
            output.x((String) extras.get(i), 16);
        // b.c(output) comes after all sixteen numbered fields, matching b.e() being added last in
        // b().
        b.c(output);
    }

    @Override
    public final int b() {
        // A cached value other than -1 is returned unchanged, so the long sum below runs only once
        // per instance.
        int i = this.c;
        if (i != -1)
            return i;
        i = 0;
        int dataSize = 0;
        int serializedSize = 0;
        // Each string list adds the C value of every element plus one per element; for example,
        // titles holding two strings with C values 4 and 6 adds 4 + 6 + 2 = 12.
        for (serializedSize = 0; serializedSize < titles.size(); ++serializedSize)
            dataSize += s.p_2.C((String) titles.get(serializedSize));
        i += dataSize + titles.size() * 1;
        dataSize = 0;
        for (serializedSize = 0; serializedSize < tags.size(); ++serializedSize)
            dataSize += s.p_2.C((String) tags.get(serializedSize));
        i += dataSize + tags.size() * 1;
        dataSize = 0;
        for (serializedSize = 0; serializedSize < authors.size(); ++serializedSize)
            dataSize += s.p_2.C((String) authors.get(serializedSize));
        i += dataSize + authors.size() * 1;
        dataSize = 0;
        for (serializedSize = 0; serializedSize < genres.size(); ++serializedSize)
            dataSize += s.p_2.C((String) genres.get(serializedSize));
        i += dataSize + genres.size() * 1;
        dataSize = 0;
        for (serializedSize = 0; serializedSize < keywords.size(); ++serializedSize)
            dataSize += s.p_2.C((String) keywords.get(serializedSize));
        i += dataSize + keywords.size() * 1;
        dataSize = 0;
        for (serializedSize = 0; serializedSize < notes.size(); ++serializedSize)
            dataSize += s.p_2.C((String) notes.get(serializedSize));
        i += dataSize + notes.size() * 1;
        dataSize = 0;
        // counts and sizes add the N value of each element plus one per element, counted up to c.
        for (serializedSize = 0; serializedSize < ((s.c0_2) counts).c; ++serializedSize)
            dataSize += s.p_2.N(((s.c0_2) counts).k(serializedSize));
        i += dataSize + ((s.c0_2) counts).c * 1;
        if ((presence & 1) == 1)
            i += s.p_2.D(name, 8);
        // enabled adds L(9) whatever its value, since only the number is passed.
        if ((presence & 2) == 2)
            i += s.p_2.L(9);
        dataSize = 0;
        for (serializedSize = 0; serializedSize < links.size(); ++serializedSize)
            dataSize += s.p_2.C((String) links.get(serializedSize));
        i += dataSize + links.size() * 1;
        // items add A(11, label) for each element straight into i, without going through dataSize.
        for (serializedSize = 0; serializedSize < items.size(); ++serializedSize)
            i += s.p_2.A(11, (s.i0_2) items.get(serializedSize));
        if ((presence & 4) == 4)
            i += s.p_2.D(desc, 12);
        dataSize = 0;
        for (serializedSize = 0; serializedSize < ((s.c0_2) sizes).c; ++serializedSize)
            dataSize += s.p_2.N(((s.c0_2) sizes).k(serializedSize));
        i += dataSize + ((s.c0_2) sizes).c * 1;
        dataSize = 0;
        for (serializedSize = 0; serializedSize < aliases.size(); ++serializedSize)
            dataSize += s.p_2.C((String) aliases.get(serializedSize));
        i += dataSize + aliases.size() * 1;
        // each weight is a fixed 4-byte value plus a one-byte tag
        int weightCount = ((s.s_2) weights).c;
        // For example, 3 weights add 12 + 3 = 15.
        i += weightCount * 4 + weightCount * 1;
        dataSize = 0;
        for (serializedSize = 0; serializedSize < extras.size(); ++serializedSize)
            dataSize += s.p_2.C((String) extras.get(serializedSize));
        // extras alone adds two per element: 3 strings add the sum of their C values plus 6.
        i += dataSize + extras.size() * 2;
        i += b.e();
        // The total is stored in c, so later calls return it at once.
        this.c = i;
        return i;
    }
}
