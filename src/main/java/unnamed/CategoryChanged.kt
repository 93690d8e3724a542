package unnamed

/** The category changed: the screen scrolls back to the top. */
object CategoryChanged : UriScheme
