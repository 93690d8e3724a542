package unnamed

/** Where a team's score is drawn on the scoreboard; the server names it by these constants. */
enum class TeamPosition { TOP, BOTTOM, LEFT, RIGHT }
