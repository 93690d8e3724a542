package unnamed

/** A string result's value, or "" when it failed or holds null. */
fun Result<String?>.getOrEmpty(): String = getOrNull() ?: ""
