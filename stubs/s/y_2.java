// Stand-in: shaded protobuf-lite runtime (outside code under its shaded name); the wire layer is protobuf-javalite.
package s;

/** MergeFromVisitor: set fields of the other message win, lists are concatenated. */
public final class y_2 implements a0_2, serialization.FieldVisitor {
    public static final y_2 a = new y_2();

    private y_2() {
    }

    @Override
    public int h(boolean present, int mine, boolean otherPresent, int other) {
        return otherPresent ? other : mine;
    }

    @Override
    public long e(boolean present, long mine, boolean otherPresent, long other) {
        return otherPresent ? other : mine;
    }

    @Override
    public String g(boolean present, String mine, boolean otherPresent, String other) {
        return otherPresent ? other : mine;
    }

    @Override
    public boolean f(boolean present, boolean mine, boolean otherPresent, boolean other) {
        return otherPresent ? other : mine;
    }

    @Override
    public j m(boolean present, j mine, boolean otherPresent, j other) {
        return otherPresent ? other : mine;
    }

    @Override
    public i0_2 n(i0_2 mine, i0_2 other) {
        if (mine != null && other != null) {
            return ((b0_2) mine).r().c((b0_2) other).build();
        }
        return mine != null ? mine : other;
    }

    @Override
    public f0_2 i(f0_2 mine, f0_2 other) {
        int size = mine.size();
        int otherSize = other.size();
        if (size > 0 && otherSize > 0) {
            if (!((h_2) mine).a) {
                mine = mine.i(size + otherSize);
            }
            mine.addAll(other);
        }
        return size > 0 ? mine : other;
    }

    @Override
    public e0_2 l(e0_2 mine, e0_2 other) {
        return (e0_2) i(mine, other);
    }

    @Override
    public d0_2 j(d0_2 mine, d0_2 other) {
        return (d0_2) i(mine, other);
    }

    @Override
    public int visitInt(boolean present, int mine, boolean otherPresent, int other) {
        return h(present, mine, otherPresent, other);
    }

    @Override
    public long visitLong(boolean present, long mine, boolean otherPresent, long other) {
        return e(present, mine, otherPresent, other);
    }

    @Override
    public String visitString(boolean present, String mine, boolean otherPresent, String other) {
        return g(present, mine, otherPresent, other);
    }

    @Override
    public boolean visitBoolean(boolean present, boolean mine, boolean otherPresent, boolean other) {
        return f(present, mine, otherPresent, other);
    }

    @Override
    public serialization.ProtoBytes visitBytes(boolean present, serialization.ProtoBytes mine, boolean otherPresent,
            serialization.ProtoBytes other) {
        return (serialization.ProtoBytes) m(present, mine, otherPresent, other);
    }

    @Override
    public serialization.IntValueList visitIntList(serialization.IntValueList mine, serialization.IntValueList other) {
        return l((e0_2) mine, (e0_2) other);
    }

    @Override
    public serialization.ProtoList visitList(serialization.ProtoList mine, serialization.ProtoList other) {
        return i((f0_2) mine, (f0_2) other);
    }
}
