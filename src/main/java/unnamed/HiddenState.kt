package unnamed

/** Whether a group channel is hidden from the list, and whether a new message unhides it. */
enum class HiddenState { UNHIDDEN, HIDDEN_ALLOW_AUTO_UNHIDE, HIDDEN_PREVENT_AUTO_UNHIDE }
