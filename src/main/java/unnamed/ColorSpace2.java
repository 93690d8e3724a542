/*
 * Enumerates two constants, SRGB and DISPLAY_P3, with no extra state.
 */
package unnamed;

public enum ColorSpace2 {
    SRGB, DISPLAY_P3;
}
