package unnamed

/** The view state that a [ViewStateHolder] starts with. */
object InitialViewState
