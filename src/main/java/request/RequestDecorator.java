package request;

import app.proto.ProtoBuilder;

/**
 * Hook that completes an outgoing request message before it is encoded. Which header fields it
 * would add is not known, so the message goes out as built.
 */
public final class RequestDecorator {
    public final DecoratorConfig config;

    public RequestDecorator(DecoratorConfig config) {
        this.config = config;
    }

    public void apply(ProtoBuilder builder) {
    }
}
