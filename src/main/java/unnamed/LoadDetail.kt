package unnamed

/** The screen has started or asks again: its detail is wanted. */
object LoadDetail : DetailAction
