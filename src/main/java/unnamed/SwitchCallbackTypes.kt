package unnamed

/** Finds what stands at a position, if anything (SwitchCallback kind 0). */
fun interface PositionLookup {
    fun lookup(position: Int?): Any?
}

/** An item that carries a key; SwitchCallback kind 11 picks the items whose key is the given one. */
interface TaggedItem {
    val key: ItemKey?
}

/** What SwitchCallback case 5 starts its effect on: a tracker whose [actions] take a [TrackerAction] at once. */
interface DismissibleTracker {
    val actions: TrackerActions
}

/** Takes a tracker's actions without suspending. */
fun interface TrackerActions {
    fun send(action: TrackerAction)
}

/** A tracker action; case 5 sends [DISMISS] when its effect starts. */
enum class TrackerAction { DISMISS }

/** What SwitchCallback case 21 tells: a controller that takes [ControllerSinkEvent]s. */
interface ControllerEventSink {
    fun dispatch(event: ControllerSinkEvent)
}

/** An event for a [ControllerEventSink]. */
interface ControllerSinkEvent

/** The controller's default event (SwitchCallback case 21). */
object DefaultControllerEvent : ControllerSinkEvent, ReceivedCommand

/** A [Controller] takes a received command under the name SwitchCallback case 21 uses. */
fun Controller.dispatch(command: ReceivedCommand) = dispatchCommand(command)
