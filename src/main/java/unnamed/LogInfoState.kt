package unnamed

/** The log-info shown on screen (CollectorWrapper case 19 maps a [Payload] result to it). */
sealed interface LogInfoState

/** Nothing loaded yet, or the answer named no usable info. */
data object LogInfoInitial : LogInfoState

/** The call succeeded with a key and a label. */
data class LogInfoDetail(val info: LogInfoKey, val timestamp: Long, val message: String?) : LogInfoState

/** The call answered that logging is off. */
data object LogInfoDisabled : LogInfoState
