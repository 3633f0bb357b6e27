// Stand-in: shaded protobuf-lite runtime, descriptive name of a class the s.* runtime implements.
package app.encoding;

/** A message that can be turned into its builder (s.b0_2). */
public abstract class Request extends proto.AbstractMessage {
    public abstract Payload toBuilder();
}
