package unnamed

/** The settings a JsonStore kind 4 keeps beside its loader. */
interface Settings
