package unnamed

/** Marker of the actions handled by the download menu. */
interface Marker7
