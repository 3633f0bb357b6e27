// Stand-in: shaded protobuf-lite runtime, descriptive name of a class the s.* runtime implements.
package app.encoding;

/** Parser (s.j0_2). */
public interface Parser {
}
