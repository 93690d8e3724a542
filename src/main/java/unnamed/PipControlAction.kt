package unnamed

/** A media control sent by a button of the picture-in-picture window (PipPlayAction is the play one). */
interface PipControlAction

object PauseAction : PipControlAction

object RewindAction : PipControlAction

object ForwardAction : PipControlAction

object NextAction : PipControlAction

object PrevAction : PipControlAction

object PipPlayAction : PipControlAction
