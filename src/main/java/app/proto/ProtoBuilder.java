/*
 * Builder for ProtoMessage, starting from the shared empty DEFAULT_INSTANCE.
 */
package app.proto;

import serialization.MessageBuilder;

public final class ProtoBuilder extends MessageBuilder {
    public ProtoBuilder() {
        super(ProtoMessage.DEFAULT_INSTANCE);
    }
}
