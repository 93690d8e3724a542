package unnamed

/** The result that a callback receives with its event (see EventListener2). */
interface ResultCallbackParam
