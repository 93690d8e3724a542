/*
 * Holds one shared int array of twelve theme attribute ids.
 */
package unnamed;

public abstract class ThemeAttrs2 {
    public static final int[] THEME_ATTRS = {16842948, 16842987, 16842993, 2130969186, 2130969187, 2130969188, 2130969189,
            2130969190, 2130969387, 2130969815, 2130969912, 2130969934};
}
