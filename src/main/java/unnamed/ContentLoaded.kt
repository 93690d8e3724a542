package unnamed

/** The content is loaded and shown. */
object ContentLoaded : ContentState
