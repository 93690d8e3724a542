package unnamed

// Small helpers and values the compiled code calls: argument failures, buffer rewinding, analytics platforms, bookmark removal events.

object ArgumentFailures {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic fun illegalArgument(value: Any?, message: String): Nothing = throw IllegalArgumentException(message + value)
}
