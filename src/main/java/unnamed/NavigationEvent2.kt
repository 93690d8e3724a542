package unnamed

/** A serializable navigation destination. */
interface NavigationEvent2
