/*
 * Enumerates the two axes, width and height, as plain constants.
 */
package unnamed;

public enum Dimension2 {
    Width,
    Height;

    Dimension2() {}
}
