package unnamed

// PauseAction, RewindAction and ForwardAction are the picture-in-picture window's controls (PipControlAction.kt).

object CloseAction : ControllerAction { @JvmStatic val instance get() = CloseAction }
