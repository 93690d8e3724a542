// Dp comparison on plain float dp values, as Dp.compareTo compares them.
package unnamed

object Dps {
    @JvmStatic fun compare(a: Float, b: Float): Int = a.compareTo(b)
}
