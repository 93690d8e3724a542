package unnamed

/** A media control sent by a button of the picture-in-picture window (PipPlayAction is the play one). */
interface PipControlAction

object PauseAction : PipControlAction, ControllerAction {
    @JvmStatic val instance get() = PauseAction
}

object RewindAction : PipControlAction, ControllerAction

object ForwardAction : PipControlAction, ControllerAction

object NextAction : PipControlAction

object PrevAction : PipControlAction

object PipPlayAction : PipControlAction
