package unnamed

/**
 * A node that keeps one observing job alive while its [registry] has entries (DispatchingAction
 * kind 14 starts or cancels [job] as the registry fills or empties).
 */
interface ObserverNode {
    val registry: ObserverRegistry
    var job: ObserverJob?

    /** Starts the job that observes the registry's entries. */
    fun launchJob(): ObserverJob
}
