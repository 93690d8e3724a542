package unnamed

/** A controller button click that carries the controller's action. */
data class ControllerActionEvent(val action: ControllerAction) : PlayerClickEvent
