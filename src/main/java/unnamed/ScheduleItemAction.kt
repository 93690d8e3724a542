package unnamed

// The live schedule item's parts that ComposeHelpers.scheduleItem calls: its actions, semantics, thumbnail and info.

/** What a schedule item asks for: to open it (kind 4) or its more menu (kind 5). */
sealed class ScheduleItemAction {
    data class Open(val item: ScheduleItem) : ScheduleItemAction()
    data class More(val item: ScheduleItem) : ScheduleItemAction()
}
