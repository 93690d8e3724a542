/*
 * Holds the theme's corner shape for each size step; each step defaults to a shared constant.
 */
package unnamed

data class ShapeScale(
    val extraSmall: CornerShape = ShapeConstants.cornerShapeA,
    val small: CornerShape = ShapeConstants.cornerShapeB,
    val medium: CornerShape = ShapeConstants.cornerShapeC,
    val large: CornerShape = ShapeConstants.cornerShapeD,
    val extraLarge: CornerShape = ShapeConstants.cornerShapeF,
    val largeIncreased: CornerShape = ShapeConstants.cornerShapeE,
    val extralargeIncreased: CornerShape = ShapeConstants.cornerShapeG,
    val extraExtraLarge: CornerShape = ShapeConstants.cornerShapeH,
) {
    /**
     * The string says Shapes, not ShapeScale, and puts largeIncreased before extraLarge, unlike
     * the constructor order, so it differs from the generated data-class string.
     */
    override fun toString(): String =
        "Shapes(extraSmall=$extraSmall, small=$small, medium=$medium, large=$large, largeIncreased=$largeIncreased" +
            ", extraLarge=$extraLarge, extralargeIncreased=$extralargeIncreased, extraExtraLarge=$extraExtraLarge)"
}
