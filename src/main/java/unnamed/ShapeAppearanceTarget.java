/*
 * Lets an object receive a Material ShapeAppearanceModel through a single setter.
 */
package unnamed;

public interface ShapeAppearanceTarget {
    void setShapeAppearanceModel(com.google.android.material.shape.ShapeAppearanceModel model);
}
