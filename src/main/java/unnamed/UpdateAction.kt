package unnamed

/** What applying a changed item does to a cached list. */
enum class UpdateAction { NONE, ADD, UPDATE, DELETE }
