package unnamed

/** The item a player holds (DeferredAction kind 9 checks whether one is loaded). */
interface PlaybackItem
