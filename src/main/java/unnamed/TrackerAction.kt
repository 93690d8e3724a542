package unnamed

/** A tracker action; case 5 sends [DISMISS] when its effect starts. */
enum class TrackerAction { DISMISS }
