// Stand-in: shaded protobuf-lite runtime, descriptive name of a class the s.* runtime implements.
package app.collections;

/** Internal.FloatList (s.d0_2). */
public interface FloatList extends java.util.List {
}
