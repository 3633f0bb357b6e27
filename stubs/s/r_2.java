// Stand-in: shaded protobuf-lite runtime (outside code under its shaded name); the wire layer is protobuf-javalite.
package s;

/** ExtensionRegistryLite: no message here has extensions, so the registry is only passed along. */
public final class r_2 {
    private static final r_2 EMPTY = new r_2();

    public static r_2 a() {
        return EMPTY;
    }
}
