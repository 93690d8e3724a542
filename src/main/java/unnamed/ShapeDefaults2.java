/*
 * Holds a single alpha constant, 0.38, set once in the static initializer.
 */
package unnamed;

public abstract class ShapeDefaults2 {
    public static final float overlayAlpha;

    static {
        ColorRole role = ColorRole.InverseOnSurface;
        overlayAlpha = 0.38f;
    }
}
