package unnamed

// The targets of AnalyticsLogger's roles that no other class of the tree is: each role casts its
// target to one of these (AnalyticsLogger's constructors and methods).

/** Type 19's own target: the adapter that hands the callbacks it receives back to [logger]. */
class LoggerCallbackAdapter(@JvmField val logger: AnalyticsLogger)
