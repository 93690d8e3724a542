package unnamed

/** Tracks the requests in flight: an answered request's key leaves [store] (SuspendTaskLambda5 kind 10). */
class RequestTracker(val store: PendingRequestStore)
