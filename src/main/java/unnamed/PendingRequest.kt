package unnamed

/** A request that its host publishes as current while its completion is awaited (RemoteCallContinuation kind 11). */
class PendingRequest(val completion: RequestCompletion = RequestCompletion())
