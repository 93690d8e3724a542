package unnamed

/** Opens a link: web URLs in the app's web screen, anything else as a deep link. */
data class OpenLinkEvent(val url: String?) : PreReleaseEvent, ScreenEvent
