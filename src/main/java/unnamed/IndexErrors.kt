package unnamed

// The list index checks' failures, and the composable-lambda factory the compiled layouts call.

object IndexErrors {
    @JvmStatic fun outOfBounds(message: String): Nothing = throw IndexOutOfBoundsException(message)

    @JvmStatic fun outOfBoundsWithSize(size: Int, message: String): Nothing = throw IndexOutOfBoundsException(message + size)
}
