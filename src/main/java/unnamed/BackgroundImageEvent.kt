package unnamed

// What the live detail view model tells its screen after a detail has loaded, beside the shared
// screen events (errors, toasts, links, auth gate changes).

/** The image to show behind the live detail: the resized still path, or the plain image URL. */
data class BackgroundImageEvent(val imageUrl: String) : ScreenEvent
