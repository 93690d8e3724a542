package unnamed

/** Owns the state that a [SavedStateHolder] keeps. */
interface StateOwner
