package unnamed;

/**
 * Shared array of twelve fixed int constants, read by position.
 */
public abstract class ThemeAttrIds {
    public static final int[] THEME_ATTRS = {2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130970151, 2130970152, 2130970153, 2130970154, 2130970155, 2130970156};
}
