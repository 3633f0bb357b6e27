// Stand-in: shaded protobuf-lite runtime, descriptive name of a class the s.* runtime implements.
package app.proto.runtime;

/** Builder (s.t_2). */
public abstract class MessageBuilder extends app.encoding.Payload {
    public abstract void prepare();
}
