// Stand-in: shaded protobuf-lite runtime, descriptive name of a class the s.* runtime implements.
package app.proto.runtime;

/** Internal.ProtobufList (s.f0_2). */
public interface ProtoList extends java.util.List {
}
