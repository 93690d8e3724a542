package unnamed

/** A server call that failed with a message for the user. */
open class ServiceException(message: String? = null) : Exception(message)
