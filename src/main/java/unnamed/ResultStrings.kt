package unnamed

/** The string, or an empty one when it could not be had. */
fun Result<String>.getOrEmpty(): String = getOrDefault("")
