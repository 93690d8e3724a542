package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A sports game's scoring moments as the player detail receives them: each point's time, the game's last time and the label shown with them. */
data class PointInfo(val points: List<PointItem>, val lastTime: Long, val label: String?)

/** One scoring moment; [time] is a Seoul-time yyyyMMddHHmmss number. */
data class PointItem(val time: Long)

/** The scoring moments' epoch-millis times and the game's last time (null when it has none). */
data class RunPoints(val times: List<Long>, val lastTime: Long?)

/** The player detail's run-point state (SwitchCallback kind 22 fills it): the [RunPoints] and their label. */
class RunPointsStore {
    val runPoints = MutableStateFlow<Any?>(null)
    val pointLabel = MutableStateFlow<Any?>(null)
}

object TimeParsing {
    /** The epoch millis of a yyyyMMddHHmmss time, or 0 when it is not one, which the callers leave out. */
    @JvmStatic
    fun parseTime(time: Long): Long = runCatching { TimeUtils.toEpochMillis(time) }.getOrDefault(0L)
}
