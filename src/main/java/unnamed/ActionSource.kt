package unnamed

/** What an action dispatcher is handed: the action's source. */
interface ActionSource

/** Runs the dispatcher's action for [source] (its invoke). */
fun ActionDispatcher.dispatch(source: ActionSource): Any? = invoke(source)
