package unnamed

/** The subtitle text size that the player settings store (codes 1 to 3). */
enum class SubtitleSize { SMALL, MEDIUM, LARGE }
