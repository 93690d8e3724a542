package unnamed

/** Playback state of a player controller, as its state flow reports it. */
enum class PlayerState { IDLE, BUFFERING, READY, ENDED }
