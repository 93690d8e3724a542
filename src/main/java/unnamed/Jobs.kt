package unnamed

/** kotlinx.coroutines' job builders under the compiled callers' names. */
object Jobs {
    @JvmStatic fun newJob(): kotlinx.coroutines.CompletableJob = kotlinx.coroutines.Job()
    @JvmStatic fun jobOf(context: kotlin.coroutines.CoroutineContext): kotlinx.coroutines.Job = context[kotlinx.coroutines.Job] ?: error("Current context doesn't contain Job in it: $context")
}
