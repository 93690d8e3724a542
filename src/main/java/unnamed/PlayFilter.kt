package unnamed

/** Marker bases of the small event and item families that the data classes beside them implement. */
interface PlayFilter
