/*
 * Holds a fixed array of two attribute ids.
 */
package unnamed;

public abstract class StyleableAttrs2 {

    public static final int[] attributeIds = new int[]{2130968730, 2130969008};
}
