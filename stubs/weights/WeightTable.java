// Stand-in: shaded protobuf-lite runtime, descriptive name of a class the s.* runtime implements.
package weights;

/** FloatArrayList (s.s_2). */
public abstract class WeightTable extends app.collections.FloatArrayList {
    public abstract void setIndex(int index);
}
