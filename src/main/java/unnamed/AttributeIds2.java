/*
 * Holds one shared static array of two int ids.
 */
package unnamed;

public abstract class AttributeIds2 {
    public static final int[] attrs = {2130969030, 2130969984};
}
