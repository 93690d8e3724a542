package unnamed

/** Action sent to the user-facing event handler. */
interface SetUserAction
