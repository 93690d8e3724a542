/*
 * Holds a width and height as coil Dimension values; ZERO uses Dimension.Undefined for both sides
 * rather than a numeric zero.
 */
package unnamed

data class Size(@JvmField val width: coil.size.Dimension, @JvmField val height: coil.size.Dimension) {
    companion object {
        @JvmField
        val ZERO: Size = Size(coil.size.Dimension.Undefined, coil.size.Dimension.Undefined)
    }
}
