package unnamed

/**
 * What FlowCollectSuspendLambda arity 2 runs a request through (AppLaunchTask's startup banner
 * request): [request] calls the block with the two flags, [deliver] hands the answer's body back
 * with the block, and [progress] follows the request.
 */
interface FlowRequestOwner {
    val progress: FlowRequestProgress

    /** Readies the owner for a first request (called while [FlowRequestProgress.isActive] is false). */
    fun prepare()

    suspend fun request(flag: Boolean, option: Boolean, block: Function1<Any?, Any?>): FlowRequestResponse

    fun deliver(body: Any?, block: Function1<Any?, Any?>)
}
