/*
 * Holds constant int arrays of resource attribute IDs grouped by name. The class declares only
 * these arrays and has no methods or other state.
 */
package unnamed;

public abstract class AttributeIds3 {
    /**
     * Every value here also appears in shadowAttrIds and touchAttrIds, in the same relative order.
     */
    public static final int[] layoutAttrIds = {16843247, 16843248, 16843249, 2130969074, 2130969981, 2130969982};
    public static final int[] textAttrIds = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130969067, 2130969068,
            2130969069, 2130969073, 2130969674, 2130969747};
    public static final int[] tintAttrIds = {2130970202};
    /**
     * sizeAttrIds equals this array without its last element, and that last element is the single
     * entry of tintAttrIds.
     */
    public static final int[] paddingAttrIds = {16842930, 16843256, 2130969143, 2130969144, 2130970202};
    public static final int[] sizeAttrIds = {16842930, 16843256, 2130969143, 2130969144};
    /**
     * Values in every array of this class are in ascending order.
     */
    public static final int[] viewAttrIds = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241,
            16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968631, 2130968633,
            2130969057, 2130969062, 2130969127, 2130969129, 2130969250, 2130969296, 2130969301, 2130969338, 2130969372,
            2130969384, 2130969690, 2130969723, 2130969845, 2130969867, 2130969904, 2130969980, 2130970131, 2130970224};
    public static final int[] iconAttrIds = {16843239, 2130969331, 2130969691};
    public static final int[] marginAttrIds = {16843039, 16843040, 2130969573, 2130969579};
    public static final int[] borderAttrIds = {16842994, 16843062, 2130968622, 2130969605, 2130969842, 2130969880, 2130970197};
    /**
     * shadowAttrIds and touchAttrIds hold identical values in identical order, but they are
     * separate arrays, so editing one leaves the other unchanged.
     */
    public static final int[] shadowAttrIds = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969074, 2130969981, 2130969982,
            2130969992, 2130969993};
    public static final int[] touchAttrIds = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969074, 2130969981, 2130969982,
            2130969992, 2130969993};
}
