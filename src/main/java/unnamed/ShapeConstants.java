/*
 * Copies eight CornerShape values and one TypographyToken from ShapeTokenValues into final static
 * fields once, when this class is initialized. The static block then runs a percent range check.
 */
package unnamed;

/**
 * Shape values and a typography token taken from the shape token values.
 */
public abstract class ShapeConstants {
    public static final CornerShape cornerShapeA = ShapeTokenValues.cornerShapeA;
    public static final CornerShape cornerShapeB = ShapeTokenValues.cornerShapeB;

    public static final CornerShape cornerShapeC = ShapeTokenValues.cornerShapeC;

    public static final CornerShape cornerShapeD = ShapeTokenValues.cornerShapeD;
    public static final CornerShape cornerShapeE = ShapeTokenValues.cornerShapeE;
    public static final CornerShape cornerShapeF = ShapeTokenValues.cornerShapeF;
    public static final CornerShape cornerShapeG = ShapeTokenValues.cornerShapeG;

    public static final CornerShape cornerShapeH = ShapeTokenValues.cornerShapeH;

    public static final TypographyToken typographyToken = ShapeTokenValues.typographyToken;

    static {
        // With the literal 100 the check always passes. A literal outside 0 to 100 would call
        // ArgumentChecks.throwIllegalArgument during class initialization.
        if (100.0F < 0.0F || 100.0F > 100.0F) {
            ArgumentChecks.throwIllegalArgument("The percent should be in the range of [0, 100]");
        }
    }
}
