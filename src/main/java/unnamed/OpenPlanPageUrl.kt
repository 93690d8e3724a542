package unnamed

/** Opens the configured plan page at [url]. */
data class OpenPlanPageUrl(val url: String) : ControllerAction
