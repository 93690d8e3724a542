package unnamed

/** What applying a changed item does to a cached list. */
enum class UpdateAction { NONE, ADD, UPDATE, DELETE }

/** Whether a reaction event added or removed a user's reaction. */
enum class ReactionOperation(val value: String) { ADD("add"), DELETE("delete") }
