package unnamed

/** The categories that analytics events are filed under, and the screen that short drama events default to. */
object CommandCategory {
    /** Moving between screens (Enter). */
    @JvmField val NAVIGATION: String = "navigation"

    /** The screen of a short drama event whose caller names none. */
    @JvmStatic val defaultScreen: LayoutOwner get() = ShortDramaScreen
}
