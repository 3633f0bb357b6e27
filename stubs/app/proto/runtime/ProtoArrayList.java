// Stand-in: shaded protobuf-lite runtime, descriptive name of a class the s.* runtime implements.
package app.proto.runtime;

/** ProtobufArrayList (s.k0_2). */
public abstract class ProtoArrayList extends s.h_2 {
}
