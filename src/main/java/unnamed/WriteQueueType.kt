package unnamed

/** Kind of a message on the analytics write queue. */
enum class WriteQueueType { EVENT, FLUSH }
