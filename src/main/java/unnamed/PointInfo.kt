package unnamed

/** A sports game's scoring moments as the player detail receives them: each point's time, the game's last time and the label shown with them. */
data class PointInfo(val points: List<PointItem>, val lastTime: Long, val label: String?)
