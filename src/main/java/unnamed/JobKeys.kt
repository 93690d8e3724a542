package unnamed

/** The coroutine context key of a job. */
object JobKeys {
    @JvmField val KEY: kotlin.coroutines.CoroutineContext.Key<kotlinx.coroutines.Job> = kotlinx.coroutines.Job
    @JvmField val JOB: kotlin.coroutines.CoroutineContext.Key<kotlinx.coroutines.Job> = kotlinx.coroutines.Job
}
