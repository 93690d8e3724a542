package unnamed

/** A request that a [RequestInterceptor] takes and gives back. */
interface InterceptedRequest
