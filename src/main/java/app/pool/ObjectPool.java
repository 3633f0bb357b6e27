/*
 * Holds a pool size fixed at construction; nothing else is stored.
 */
package app.pool;

public final class ObjectPool {
    public final int size;

    public ObjectPool(int size) {
        this.size = size;
    }
}
