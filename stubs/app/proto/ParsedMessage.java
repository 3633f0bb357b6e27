// Stand-in: shaded protobuf-lite runtime, descriptive name of a class the s.* runtime implements.
package app.proto;

/** MessageLite as returned by ProtoParserImpl.parse (implemented by s.i0_2). */
public interface ParsedMessage extends proto.Message {
}
