// Stand-in: shaded protobuf-lite runtime (outside code under its shaded name); the wire layer is protobuf-javalite.
package s;

/** Internal.IntList. */
public interface e0_2 extends f0_2, app.collections.IntList, serialization.IntValueList {
}
