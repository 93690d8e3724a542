package unnamed

/** The steps of a write that [WriteListener] is told of. */
enum class WriteEvent { WAITING }
