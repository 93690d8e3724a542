package unnamed

/** What a list screen's view model logs its users' actions through. */
class ActionTracker(@JvmField val logger: ActionLogger)
