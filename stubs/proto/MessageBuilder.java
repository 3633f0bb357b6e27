// Stand-in: shaded protobuf-lite runtime, descriptive name of a class the s.* runtime implements.
package proto;

/** Builder (s.t_2). */
public abstract class MessageBuilder extends app.proto.runtime.MessageBuilder {
    public abstract void copyOnWrite();
}
