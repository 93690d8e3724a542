package unnamed

/** The page's bands. */
fun <T> MoreContentInfoResponse<T>.getBands(): List<T> = bands
