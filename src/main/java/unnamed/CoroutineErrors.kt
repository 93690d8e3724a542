/*
 * Gives throw sites a single call each: most helpers build an IllegalState, IllegalArgument,
 * NullPointer, NoSuchElement, serialization or IO exception from their arguments and throw it.
 * Their Nothing return type lets a Kotlin caller use the call where any type is expected.
 * nothingResumed is the one helper that returns its exception instead of throwing it.
 */
package unnamed

/** Throws the standard errors of the library code. */
object CoroutineErrors {
    /**
     * The helpers from here to callToResumeBeforeInvoke differ only in name; each throws
     * IllegalStateException with the message unchanged.
     */
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun error(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun reportError(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun report(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun callToResumeBeforeInvoke(message: String): Nothing = throw IllegalStateException(message)
    /** What a call that returns Nothing throws if it ever resumes with [value]. */
    @JvmStatic fun nothingResumed(value: Any?): Throwable = IllegalStateException("A call that never returns resumed with $value")
    /**
     * Throws NoSuchElementException without a message; reportEmpty passes one.
     */
    @JvmStatic fun noSuchElement(): Nothing = throw NoSuchElementException()
    @JvmStatic fun throwNoSuchElement(): Nothing = throw NoSuchElementException()
    @JvmStatic fun reportEmpty(message: String): Nothing = throw NoSuchElementException(message)
    /**
     * These three throw IllegalArgumentException with the message as given.
     */
    @JvmStatic fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun raise(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun reportInvalidArgument(message: String): Nothing = throw IllegalArgumentException(message)
    /**
     * These two throw NullPointerException with the given message, as reportNull below does.
     */
    @JvmStatic fun throwNullPointer(message: String): Nothing = throw NullPointerException(message)
    @JvmStatic fun reportNullValue(message: String): Nothing = throw NullPointerException(message)
    /**
     * The same IllegalStateException pattern as the helpers above.
     */
    @JvmStatic fun throwStateError(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun throwNotInitialized(message: String): Nothing = throw IllegalStateException(message)
    /**
     * Throws SerializationException naming the index, so index 5 gives "An unknown field for index
     * 5".
     */
    @JvmStatic fun throwUnknownIndex(index: Int): Nothing =
        throw kotlinx.serialization.SerializationException("An unknown field for index $index")
    @JvmStatic fun reportNull(message: String): Nothing = throw NullPointerException(message)
    @JvmStatic fun reportIllegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun reportFailure(message: String): Nothing = throw IllegalStateException(message)
    /** The parts are joined in order into the message, as the outlined string concatenation did. */
    /** A file operation on [file] failed: the message is followed by the file's path. */
    @JvmStatic fun throwForFile(file: java.io.File, message: String): Nothing = throw java.io.IOException(message + file)
    /**
     * Joins the parts with no separator, so ("bad ", 3) becomes "bad 3" and a null part becomes
     * "null", then throws IllegalArgumentException.
     */
    @JvmStatic fun reportUnexpectedType(vararg parts: Any?): Nothing = throw IllegalArgumentException(parts.joinToString(""))
}
