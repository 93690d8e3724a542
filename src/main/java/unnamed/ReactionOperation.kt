package unnamed

/** Whether a reaction event added or removed a user's reaction. */
enum class ReactionOperation(val value: String) { ADD("add"), DELETE("delete") }
