package unnamed;

/**
 * Single-method target that receives a ShapeAppearance.
 */
public interface ShapeAppearanceTarget {
    void setShapeAppearanceModel(ShapeAppearance model);
}
