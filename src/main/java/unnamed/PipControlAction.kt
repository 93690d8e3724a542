package unnamed

/** A media control sent by a button of the picture-in-picture window (PlayAction is the play one). */
interface PipControlAction

object PauseAction : PipControlAction

object RewindAction : PipControlAction

object ForwardAction : PipControlAction

object NextAction : PipControlAction

object PrevAction : PipControlAction
