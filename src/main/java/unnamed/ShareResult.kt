package unnamed

/** Result of a web bridge request handed back to the screen. */
interface ShareResult
