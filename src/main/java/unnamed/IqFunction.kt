package unnamed

import net.cj.cjhv.gs.tving.presentation.root.MainActivity

/** The navigator is ready (kind 3): MainActivity routes through it and replays the event parked before it existed. */
class IqFunction(val activity: MainActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        activity.eventRouter = value as EventNavigator
        val parked = activity.pendingEvent
        if (parked != null) {
            activity.pendingEvent = null
            MainActivity.handleEvent(activity, parked)
        }
    }
}
