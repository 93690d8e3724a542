package unnamed

/** The model that a view state shows. */
open class ViewModelState
