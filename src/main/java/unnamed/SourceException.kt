package unnamed

/** Raised when an item source cannot load. */
open class SourceException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
