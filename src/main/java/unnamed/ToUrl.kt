package unnamed

/** The address, or an empty one when it could not be made. */
fun Result<String>.toUrl(): String = getOrDefault("")
