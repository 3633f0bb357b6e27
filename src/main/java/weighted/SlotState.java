/*
 * A Slot starts in LOADING and cancel moves it to FAILED; LOADED is the third state.
 */
package weighted;

public enum SlotState {
    LOADING,
    LOADED,
    FAILED
}
