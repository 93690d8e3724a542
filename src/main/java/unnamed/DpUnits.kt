package unnamed

/** Compose Dp comparison on the raw float the compiled code passes. */
object DpUnits {
    @JvmStatic fun equal(a: Float, b: Float): Boolean = a.compareTo(b) == 0
}
