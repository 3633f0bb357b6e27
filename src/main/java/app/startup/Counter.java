package app.startup;

/**
 * Plain mutable holder; count starts at 0, with no synchronization or overflow check.
 */
public final class Counter {
  public int count;

}
