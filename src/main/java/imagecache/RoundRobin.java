/*
 * Keeps a cursor that cycles through 0 to weightsLen minus 1: starting at -1, calls to next(3)
 * give 0, 1, 2, then 0 again.
 */
package imagecache;

public final class RoundRobin {
    public final RotationSource source;
    public int index;

    static {
        new LruMap();
    }

    public RoundRobin(RotationSource source) {
        this.index = -1;
        this.source = source;
    }

    public final synchronized void next(int weightsLen) {
        this.index = (this.index + 1) % weightsLen;
    }
}
