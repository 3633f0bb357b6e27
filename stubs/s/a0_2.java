// Stand-in: shaded protobuf-lite runtime (outside code under its shaded name); the wire layer is protobuf-javalite.
package s;

/** Visitor: arguments are (this present, this value, other present, other value). */
public interface a0_2 {
    int h(boolean present, int mine, boolean otherPresent, int other);

    long e(boolean present, long mine, boolean otherPresent, long other);

    String g(boolean present, String mine, boolean otherPresent, String other);

    boolean f(boolean present, boolean mine, boolean otherPresent, boolean other);

    j m(boolean present, j mine, boolean otherPresent, j other);

    i0_2 n(i0_2 mine, i0_2 other);

    f0_2 i(f0_2 mine, f0_2 other);

    e0_2 l(e0_2 mine, e0_2 other);

    d0_2 j(d0_2 mine, d0_2 other);
}
