// Stand-in: shaded protobuf-lite runtime, descriptive name of a class the s.* runtime implements.
package app.encoding;

/** Builder (s.t_2): instance is the message being built. */
public abstract class Payload {
    public s.b0_2 instance;

    public abstract void ensureMutable();

    public abstract app.proto.runtime.Message build();
}
