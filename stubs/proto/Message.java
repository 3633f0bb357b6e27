// Stand-in: shaded protobuf-lite runtime, descriptive name of a class the s.* runtime implements.
package proto;

/** MessageLite (implemented by s.i0_2). */
public interface Message {
}
