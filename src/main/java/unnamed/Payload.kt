package unnamed

/** What the log-info call answered: whether it succeeded, the info it named, when, and its message. */
data class Payload(val success: Boolean, val info: LogInfoKey, val timestamp: Long, val message: String?) {
    /** What the payload's listeners are handed (DispatchRunnable3 kind 24). */
    @JvmField
    var data: Any? = null
}
