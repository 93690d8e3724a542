package unnamed

import java.io.IOException

/** Input that could not be parsed because it is malformed. */
class MalformedDataException(message: String?, cause: Throwable?) : IOException(message, cause) {
    constructor(message: String?) : this(message, null)

    companion object {
        @JvmStatic fun of(message: String?, cause: Throwable?) = MalformedDataException(message, cause)
    }
}
