package unnamed

/** A configuration string that the app keeps under this preference key. */
@JvmInline
value class ConfigStringType(val key: String)
