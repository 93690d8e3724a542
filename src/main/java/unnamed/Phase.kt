package unnamed

/** The phase JsonStore.resetState returns to. */
enum class Phase { Idle }
