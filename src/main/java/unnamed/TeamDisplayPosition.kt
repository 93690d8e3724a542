package unnamed

/** Which side of the score board a team is drawn on. */
enum class TeamDisplayPosition { TOP, BOTTOM }
