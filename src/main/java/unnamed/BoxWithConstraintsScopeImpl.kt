/*
 * Wraps a density and a packed constraints value for a box-with-constraints scope, builds the
 * alignment child data for modifiers, and reports the maximum width in dp. Equality and hashing
 * use both fields, with the constraints compared through MathUtils.areEqual.
 */
package unnamed

class BoxWithConstraintsScopeImpl(
    density: DensityScope,
    val constraints: Long,
) : BoxWithConstraintsScope {

    val density: Density = density

    override fun Modifier2.withAlignment(alignment: Alignment2): Modifier2 = then(BoxChildData(alignment, false))

    /**
     * The default child data uses the default alignment and passes true, where withAlignment
     * passes false.
     */
    override fun defaultModifier(): Modifier2 = BoxChildData(Alignments.defaultAlignment, true)

    fun maxWidth(): Float {
        // An unbounded width returns positive infinity instead of a converted value.
        if (MathUtils.hasBoundedWidth(constraints)) {
            val maxWidth = MathUtils.maxWidth(constraints)
            return density.toDp(maxWidth)
        }
        return Float.POSITIVE_INFINITY
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BoxWithConstraintsScopeImpl) return false

        if (density != other.density) return false
        if (!MathUtils.areEqual(constraints, other.constraints)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + constraints.hashCode()
        return result
    }

    override fun toString(): String =
        "BoxWithConstraintsScopeImpl(density=$density, constraints=${MathUtils.describe(constraints)})"
}
