package unnamed

/** The scoring moments' epoch-millis times and the game's last time (null when it has none). */
data class RunPoints(val times: List<Long>, val lastTime: Long?)
