package unnamed;

/**
 * Holds the styleable attribute array.
 */
public abstract class ThemeAttrs {
    // Styleable attribute resource ids.
    public static final int[] attributes = {2130969798, 2130970162};
}
