package unnamed

// What the live detail view model tells its screen after a detail has loaded, beside the shared
// screen events (errors, toasts, links, auth gate changes).

/** The image to show behind the live detail: the resized still path, or the plain image URL. */
data class BackgroundImageEvent(val imageUrl: String) : ScreenEvent

/** The channel's background colour, or null for the default. */
data class BackgroundColorEvent(val color: String?) : ScreenEvent

/** The commerce notice link of the live detail, or null when the channel sells nothing. */
data class CommerceEvent(val linkUrl: String?) : ScreenEvent
