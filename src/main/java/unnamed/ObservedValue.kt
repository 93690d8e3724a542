package unnamed

/** A value that a [ValueObserver] is told of. */
interface ObservedValue
