package unnamed

/**
 * A chat connection handler as the handler set holds it, tagged by [kind]: 1 for the talk router's ChatState
 * (EventRouter subscribes it), 0 for the chat SDK's own; DispatchLambda7 6–8 dispatch the connection events by it.
 */
class TaggedHolder(@JvmField val target: Any?, @JvmField val kind: Int)
