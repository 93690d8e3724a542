/*
 * Two anchor choices, Start and Center, in that ordinal order.
 */
package unnamed;

public enum AnchorPosition {
    Start,
    Center
}
