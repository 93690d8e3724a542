/*
 * Manages snapshot state for one subscriber. Construction registers an apply observer with the
 * global snapshot list and keeps the registration. Pending snapshot data sits in the temp fields
 * until releaseResources promotes it under the payload lock. closeDatabase disposes the
 * registration and clears everything.
 */
package unnamed

/**
 * Tracks snapshot state for a single subscription at a time.
 */
internal class SubscriptionFlowManager : AnalyticsEvent(13) {
    private var subscriber: ValueTransform? = null

    private var lastSnapshot: Any? = null
    private var tempSnapshot: Any? = null
    private var snapshotBuffer: ContinuationCursor? = null
    private var tempBuffer: ContinuationCursor? = null

    private val subscriptionFunction = MultiCaseFunction(this, 4)
    private val flowManager: ObserverRegistration

    init {
        val observer = SnapshotApplyObserver(this, 2)
        GlobalSnapshots.advanceGlobal(GlobalSnapshots.emptyObserver)
        // Adds the observer to the global list of apply observers
        synchronized(GlobalSnapshots.lock) {
            GlobalSnapshots.applyObservers = Lists.plus(GlobalSnapshots.applyObservers, observer)
        }
        // Kept so closeDatabase can unregister the observer.
        flowManager = ObserverRegistration(observer, 5)
    }

    override fun createListener(transform: ValueTransform): Function1<*, *> {
        val originalSubscriber = subscriber
        // Re-requesting with the same transform is allowed; only a different second transform
        // fails.
        if (originalSubscriber != null && originalSubscriber != transform) {
            RuntimeChecks.fail("Requested a " +
                "SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
        }
        subscriber = transform
        return subscriptionFunction
    }

    /**
     * Clears the pending fields first, so the releaseResources call then sets both lastSnapshot
     * and snapshotBuffer to null.
     */
    override fun setSyncPolicy(channel: EventChannel) {
        subscriber = null
        tempSnapshot = null
        tempBuffer = null
        releaseResources()
    }

    override fun registerListener(transform: ValueTransform) {
        tempSnapshot = null
        tempBuffer = null
    }

    /**
     * Swapping keeps both buffers alive. For example, if tempBuffer is B and snapshotBuffer is
     * null, a new buffer A is created, and the swap leaves snapshotBuffer = B and tempBuffer = A
     * for reuse.
     */
    override fun releaseResources() {
        synchronized(payload) {
            lastSnapshot = tempSnapshot
            if (tempBuffer == null) {
                snapshotBuffer = null
            } else {
                if (snapshotBuffer == null) {
                    snapshotBuffer = ContinuationCursor()
                }
                // Swap the buffers so the previous one can be reused
                val snap = snapshotBuffer
                snapshotBuffer = tempBuffer
                tempBuffer = snap
            }
        }
    }

    /**
     * Pending fields are cleared outside the lock, while the subscriber and promoted state are
     * cleared under it.
     */
    override fun closeDatabase() {
        flowManager.dispose()
        tempSnapshot = null
        tempBuffer = null
        synchronized(payload) {
            subscriber = null
            lastSnapshot = null
            snapshotBuffer = null
        }
    }
}
