package unnamed

/** Opens the default plan page (no plan page URL is configured). */
object OpenPlanPage : ControllerAction
