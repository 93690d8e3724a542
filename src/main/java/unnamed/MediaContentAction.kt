package unnamed

/** An action on a piece of media content, named by its content code. */
abstract class MediaContentAction
