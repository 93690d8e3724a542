package unnamed

import kotlinx.collections.immutable.ImmutableSet

/** The weekly schedule screen's loaded state: the league [schedule], the day's [batch] and the picked item ids. */
data class ScheduleItemUpdate(
    @JvmField val schedule: ItemId?,
    @JvmField val batch: ScheduleBatch,
    @JvmField val selectedIds: ImmutableSet<Any?>,
)
