package unnamed

/**
 * Action value carrying one content code, compared by that code.
 */
data class StartPlayer(val contentCode: String) : Action
