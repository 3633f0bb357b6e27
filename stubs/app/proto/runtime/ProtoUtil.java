// Stand-in: shaded protobuf-lite runtime, descriptive name of a class the s.* runtime implements.
package app.proto.runtime;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Internal. */
public final class ProtoUtil {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private ProtoUtil() {
    }
}
