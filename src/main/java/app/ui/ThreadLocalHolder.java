/*
 * Exposes DEFAULT_INT, a static constant assigned 0 during class initialization.
 */
package app.ui;

public abstract class ThreadLocalHolder {
    public static final int DEFAULT_INT;

    static {
        DEFAULT_INT = 0;
        new ThreadLocal<>();
    }
}
