package unnamed

/** A service handle a ComponentHolder keeps. */
interface ServiceHandle
