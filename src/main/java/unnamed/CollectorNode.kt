/*
 * Starts coroutines in scope() for delay and stop events, but only while enabled and when the
 * matching gate differs from its ActionDefaults no-op value. runCollect hands the collector a
 * SuspendTask that wraps the action, this node and source.
 */
package unnamed

class CollectorNode(
    function: Function1<*, *>,
    enabled: Boolean,
    dispatcher: ActionDispatcher3,
    source: Orientation3?
) : ActionNode(function, enabled, dispatcher, source) {

    /**
     * Being lateinit, it must be assigned before runCollect or reading it throws.
     */
    lateinit var collector: Collector

    override fun dispatchDelay(value: Long) {
        if (enabled) {
            if (startGate != ActionDefaults.noOpStart) {
                // CoroutineStart.UNDISPATCHED runs the job on the calling thread until its first
                // suspension point.
                CoroutineLauncher.launch(scope(), null, CoroutineStart.UNDISPATCHED, ScheduleRefreshJob(this, value, null), 1)
            }
        }
    }

    override fun isReady(): Boolean = ready

    var ready = false

    override fun job(event: StopEvent) {
        if (enabled) {
            if (cancelGate != ActionDefaults.noOpStop) {
                // With no source, no stop job is launched.
                source?.let {
                    CoroutineLauncher.launch(scope(), null, CoroutineStart.UNDISPATCHED, SuspendTask(this, event, it, null, 12), 1)
                }
            }
        }
    }

    override suspend fun runCollect(action: CollectAction) {
        // Copying the property to a local lets the null check smart-cast it.
        val source = source

        source ?: return

        collector.collect(SuspendTask(action, this, source, null, 11))
    }

    var startGate: ActionContent? = null
    var cancelGate: ActionContent? = null

    var completed = false
}
