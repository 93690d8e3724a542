package unnamed

/** A request to start playing from a band item. */
interface RequestMarker
