package unnamed

/** Text or layout style of a scrolled header. */
interface StyleSpec
