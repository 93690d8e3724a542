package unnamed

/** An event that a view model sends out: a message to show, or a token received. */
interface Marker6
