package unnamed

/** A shared resource closed a while after its last user left: [closeJob] is the pending close. */
interface DelayedCleanup {
    val owner: UsageCounter
    var closeJob: Any?
}
