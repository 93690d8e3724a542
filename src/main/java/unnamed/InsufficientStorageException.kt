package unnamed

import java.io.IOException

/** The device has no room left for the download. */
class InsufficientStorageException(message: String? = null) : IOException(message)
