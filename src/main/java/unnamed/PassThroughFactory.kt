package unnamed

/** The shared holders' common type: a holder that hands its delegate through unchanged. */
interface PassThroughFactory
