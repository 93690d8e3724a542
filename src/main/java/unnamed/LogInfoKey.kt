package unnamed

/** The key and label that a log-info answer names. */
data class LogInfoKey(val key: String, val label: String)
