package app.api;

/**
 * Screen type of the options; only stored and printed. Its constants are not in the tree.
 */
public enum ScreenType {
}
