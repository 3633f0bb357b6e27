// Stand-in: shaded protobuf-lite runtime (outside code under its shaded name); the wire layer is protobuf-javalite.
package s;

import java.util.ArrayList;

/** ProtobufArrayList; c is the shared frozen empty list. */
public final class k0_2 extends serialization.ProtoArrayList {
    public static final k0_2 c = emptyList();
    private final ArrayList list;

    /** A new frozen empty list. */
    public static k0_2 emptyList() {
        k0_2 list = new k0_2(new ArrayList(0));
        list.a = false;
        return list;
    }

    private k0_2(ArrayList list) {
        this.list = list;
    }

    @Override
    public k0_2 i(int capacity) {
        if (capacity < list.size()) {
            throw new IllegalArgumentException();
        }
        ArrayList copy = new ArrayList(capacity);
        copy.addAll(list);
        return new k0_2(copy);
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public void add(int index, Object element) {
        ensureIsMutable();
        list.add(index, element);
        modCount++;
    }
}
