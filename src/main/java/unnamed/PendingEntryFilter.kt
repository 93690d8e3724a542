package unnamed

import net.cj.cjhv.gs.tving.presentation.root.MainActivity

/** Which back-stack entries MainActivity.clearPendingEvents drops (kind 13): every route pushed by an event, not a tab's own screen. */
class PendingEntryFilter(val kind: Int) : (EventItem) -> Boolean {
    override fun invoke(entry: EventItem): Boolean = entry !is ScreenRoute
}
