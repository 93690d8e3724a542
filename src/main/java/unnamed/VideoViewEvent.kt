package unnamed

/** A change of the player's video view. */
abstract class VideoViewEvent
