package unnamed

import java.io.IOException

/** The download cache could not be written. */
class CacheWriteException(cause: Throwable? = null) : IOException(cause)
