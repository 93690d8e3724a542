package unnamed

/** A screen that keeps an overlay over its content and updates it before a web page opens on top. */
interface OverlayHost {
    fun updateOverlayState()
}
