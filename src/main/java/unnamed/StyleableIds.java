/*
 * Holds six literal arrays of resource attribute IDs plus one taken from ConstraintLayout's
 * Variant styleable.
 */
package unnamed;

public abstract class StyleableIds {
    public static final int[] firstAttrIds = {16843173, 16843551, 16844359, 2130968635, 2130969376};
    public static final int[] secondAttrIds = {2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242};
    public static final int[] thirdAttrIds = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969233, 2130969243, 2130969244, 2130969245, 2130970191};
    /**
     * All three values here also appear in secondAttrIds or thirdAttrIds.
     */
    public static final int[] fourthAttrIds = {2130969241, 2130969242, 2130969244};
    public static final int[] fifthAttrIds = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    /**
     * Assigns the library's array by reference, so both names point to the same array object.
     */
    public static final int[] CONSTRAINT_VARIANT = androidx.constraintlayout.widget.R.styleable.Variant;
    public static final int[] sixthAttrIds = {16843173, 16844052};
}
