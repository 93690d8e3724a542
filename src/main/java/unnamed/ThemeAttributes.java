/*
 * Holds two fixed int tables shared as public static arrays; any code that writes an element
 * changes it for every reader.
 */
package unnamed;

public abstract class ThemeAttributes {

    public static final int[] PRIMARY_ATTRIBUTES = {2130968627, 2130968629, 2130969079, 2130969080, 2130969081, 2130969197, 2130969198,
            2130969370, 2130969575, 2130969873, 2130969874, 2130969875};
    public static final int[] SECONDARY_ATTRIBUTES = {2130969388, 2130969443, 2130969444, 2130969445, 2130969456, 2130969457, 2130969458,
            2130969459, 2130969461, 2130969465};
}
