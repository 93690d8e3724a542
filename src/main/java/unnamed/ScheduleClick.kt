package unnamed

// What the live channel header (ListUtils.ChannelHeader) offers beside the channel's name.

/** The header's action: the full-schedule link (ScheduleAction), the favorite toggle (FavoriteAction) or none (NoHeaderAction). */
typealias HeaderAction = ListItemAction

/** The channel header's full-schedule link. */
class ScheduleAction private constructor() : ListItemAction {
    companion object {
        @JvmField val instance = ScheduleAction()
    }
}

/** The header without an action beside the name. */
class NoHeaderAction private constructor() : ListItemAction {
    companion object {
        @JvmField val instance = NoHeaderAction()
    }
}

/** The full-schedule link's click (kind 8): it reports the schedule action to the header's onAction. */
class ScheduleClick(private val onAction: Function1<*, *>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onAction as (Any?) -> Any?).invoke(ScheduleAction.instance)
    }
}
