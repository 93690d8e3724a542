package unnamed

/**
 * The error overlay's retry: hands the tap to onRetry. Kind 28 (the download error's upgrade
 * button, DownloadErrorUtil) records its analytics event in the collector when the button's
 * callback runs.
 */
class ErrorRetryAction(private val onRetry: Function1<*, *>?, private val kind: Int) : () -> Any?, (Any?) -> Any? {
    private var event: Any? = null
    private var collector: AnalyticsEventCollector? = null

    constructor(kind: Int, event: Any?, collector: AnalyticsEventCollector) : this(null, kind) {
        this.event = event
        this.collector = collector
    }

    override fun invoke(): Any? = invoke(Unit)

    override fun invoke(value: Any?): Any? {
        if (kind == 28) {
            event?.let { collector?.track(it) }
            return Unit
        }
        return (onRetry as (Any?) -> Any?).invoke(Unit)
    }
}
