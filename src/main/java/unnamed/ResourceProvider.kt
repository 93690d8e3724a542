package unnamed

/** The resources a JsonStore kind 21 keeps beside its context. */
interface ResourceProvider
