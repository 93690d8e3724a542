package unnamed

/** A request to play a piece of media. */
abstract class MediaPlayRequest
