// Stand-in: shaded protobuf-lite runtime, descriptive name of a class the s.* runtime implements.
package app.collections;

/** Internal.IntList (s.e0_2). */
public interface IntList extends java.util.List {
}
