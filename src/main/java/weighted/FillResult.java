/*
 * Result kinds recorded for a mediation session; NO_FILL is the only value.
 */
package weighted;

public enum FillResult {
    NO_FILL
}
