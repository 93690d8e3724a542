package unnamed

/** The running observation of an [ObserverNode], over its coroutine [job]. */
class ObserverJob(@JvmField val job: kotlinx.coroutines.Job) {
    fun running(): Boolean = job.isActive

    fun cancel(cause: java.util.concurrent.CancellationException?) = job.cancel(cause)
}
