package unnamed

/** The coroutine context keys the compiled callers read. */
object CoroutineKeys {
    @JvmField val JOB: kotlin.coroutines.CoroutineContext.Key<kotlinx.coroutines.Job> = kotlinx.coroutines.Job
}
