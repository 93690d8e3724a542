package unnamed

/** A URL lookup's value, or "" when it failed. */
fun Result<*>.asStringOrEmpty(): String = (getOrNull() as String?) ?: ""
