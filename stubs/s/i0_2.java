// Stand-in: shaded protobuf-lite runtime (outside code under its shaded name); the wire layer is protobuf-javalite.
package s;

import java.io.IOException;

/** MessageLite: writeTo and getSerializedSize. */
public interface i0_2 extends proto.Message, app.proto.runtime.MessageLite, app.proto.ParsedMessage {
    void a(p_2 output) throws IOException;

    int b();
}
