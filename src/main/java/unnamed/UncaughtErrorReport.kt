package unnamed

/** A report of an uncaught [error] (kind 0: the Braze auth scope's exception handler). */
class UncaughtErrorReport(private val kind: Int, private val error: Throwable) : () -> Throwable? {
    override fun invoke(): Throwable? = error
}
