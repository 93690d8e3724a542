/*
 * Two orientation values, vertical and horizontal, with no fields or behavior.
 */
package unnamed;

public enum Orientation2 {
    VERTICAL,
    HORIZONTAL;
}
