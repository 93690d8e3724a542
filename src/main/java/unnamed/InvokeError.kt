package unnamed

// The talk screen's states and events that PlaylistStore keeps (the screens that draw them are not in the tree).

/** An error shown to the talk screen; FAILED_CONNECT after the chat connection's retries are used up. */
enum class InvokeError { FAILED_CONNECT }
