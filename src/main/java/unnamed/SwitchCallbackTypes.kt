package unnamed

/** Finds what stands at a position, if anything (SwitchCallback kind 0). */
fun interface PositionLookup {
    fun lookup(position: Int?): Any?
}

/** An item that carries a key; SwitchCallback kind 11 picks the items whose key is the given one. */
interface TaggedItem {
    val key: ItemKey?
}

/** Takes a tracker's actions without suspending (AnalyticsTracker.actions, SwitchCallback case 5). */
fun interface TrackerActions {
    fun send(action: TrackerAction)
}

/** A tracker action; case 5 sends [DISMISS] when its effect starts. */
enum class TrackerAction { DISMISS }

/** The controller's default event (SwitchCallback case 21). */
object DefaultControllerEvent : ReceivedCommand

/** A [Controller] takes a received command under the name SwitchCallback case 21 uses. */
fun Controller.dispatch(command: ReceivedCommand) = dispatchCommand(command)
