package n;

/**
 * Banner size: STANDARD 320x50, LARGE 480x90, RESPONSIVE picks one of them by screen size, and the
 * fourth is ten times LARGE.
 */
public enum LayoutType {
    STANDARD,
    LARGE,
    RESPONSIVE,
    MATCH_PARENT
}
