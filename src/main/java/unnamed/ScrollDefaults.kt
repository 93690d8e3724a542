package unnamed

/** The fling used by the item lists. */
object ScrollDefaults {
    @JvmField val FLING: Any? = null
}
