package unnamed

/** The content is loading. */
object ContentLoading : ContentState
