// Stand-in: shaded protobuf-lite runtime (outside code under its shaded name); the wire layer is protobuf-javalite.
package s;

/** Internal.FloatList. */
public interface d0_2 extends f0_2, app.collections.FloatList {
}
