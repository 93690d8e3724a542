package unnamed

/** How a selection changed, as the analytics events report it. */
enum class SelectionAction { SELECT, CHANGE, CLEAR, OPEN }
