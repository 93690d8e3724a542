package unnamed

// The live menu's analytics events (its eventSink tracks them) and the bottom sheets it asks the screen to show.

/** The screen type the live menu's events are logged under. */
enum class LiveTvType { LIVE }
