/*
 * Empty final class with no members; instances carry no state.
 */
package app.store;

public final class Store {
}
