package unnamed

/** A popup anchor's bounds in the window, in pixels, as the popup position providers read them. */
data class AnchorBounds(
    @JvmField val left: Int,
    @JvmField val top: Int,
    @JvmField val right: Int,
    @JvmField val bottom: Int,
)
