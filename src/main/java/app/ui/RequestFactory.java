/*
 * Wraps a Request in a ProtoMessage. A subclass fills the request's builder through fillRequest.
 * buildRequest then serializes the result into bytesField10, stores the label in stringField9 and
 * marks each one in presenceBits. buildDefaultRequest takes its ConfigRecord from the shared
 * header builder, whose enabled flag the constructor sets before any request is built.
 */
package app.ui;

import app.encoding.ByteData;
import app.encoding.ByteStrings;
import app.encoding.Payload;
import app.encoding.Request;
import app.manifest.ConfigRecord;
import app.proto.ProtoBuilder;
import app.proto.ProtoMessage;
import java.util.List;

public abstract class RequestFactory {

    public final ClientHeaderBuilder headerBuilder = new ClientHeaderBuilder();
    public final List list = null;

    public RequestFactory() {
        this(0);
    }

    public RequestFactory(int unused) {
        this.headerBuilder.enabled = true;
    }

    public abstract void fillRequest(Payload r, ConfigRecord config);

    public final ProtoBuilder buildRequest(Request request, String label, ConfigRecord config) {
        Payload payload = request.toBuilder();
        // Subclass changes must happen here, before build() freezes the payload into bytes.
        this.fillRequest(payload, config);
        ProtoBuilder builder = (ProtoBuilder) ProtoMessage.DEFAULT_INSTANCE.toBuilder();
        byte[] bytes = payload.build().toByteArray();
        ByteData data = ByteStrings.copyFrom(bytes, 0, bytes.length);
        builder.ensureMutable();
        ProtoMessage msg1 = (ProtoMessage) builder.instance;
        // Bit 4 marks bytesField10 present and bit 2 marks stringField9. ensureMutable runs before
        // each write to the builder's instance.
        msg1.presenceBits |= 4;
        msg1.bytesField10 = data;
        builder.ensureMutable();
        ProtoMessage msg2 = (ProtoMessage) builder.instance;
        // A null label throws NullPointerException here, before any label field is set.
        label.getClass();
        msg2.presenceBits |= 2;
        msg2.stringField9 = label;
        return builder;
    }

    public final ProtoBuilder buildDefaultRequest(Request request, String label) {
        return this.buildRequest(request, label, this.headerBuilder.buildConfig(false, this.list));
    }
}
