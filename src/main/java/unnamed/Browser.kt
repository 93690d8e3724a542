package unnamed

/** The browser that a customer inquiry is about. */
interface Browser
