// Stand-in: shaded protobuf-lite runtime, descriptive name of a class the s.* runtime implements.
package app.data;

/** Internal.ProtobufList (s.f0_2). */
public interface ProtobufList extends java.util.List {
}
