// Stand-in: shaded protobuf-lite runtime, descriptive name of a class the s.* runtime implements.
package proto;

/** A request message (s.b0_2). */
public abstract class RequestMessage extends app.encoding.Request {
}
