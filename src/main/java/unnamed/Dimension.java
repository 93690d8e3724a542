/*
 * Enum with two constants, one for the width axis and one for the height axis.
 */
package unnamed;

public enum Dimension {
    Width,
    Height
}
