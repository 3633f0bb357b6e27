// Stand-in: shaded protobuf-lite runtime (copy used by app.proto.ProtoMessage), joined to the s.* classes.
package serialization;

import java.util.AbstractList;

/** AbstractProtobufList (s.h_2): a is the mutable flag. */
public abstract class BaseProtoList extends AbstractList {
    public boolean a = true;
}
