package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** A schedule list with no program in it. */
object ScheduleFilter {
    @JvmField val EMPTY: ImmutableList<LiveVo> = persistentListOf()
}
