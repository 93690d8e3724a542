package unnamed

/** The throw helpers of the compiled code (Kotlin's error(), check(), require() and when-exhaustion). */
object Failures {
    @JvmStatic fun illegalState(message: Any?): Nothing = throw IllegalStateException(message.toString())
    @JvmStatic fun illegalArgument(message: Any?): Nothing = throw IllegalArgumentException(message.toString())
    @JvmStatic fun fail(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun fail(message: Any?): Nothing = throw IllegalStateException(message.toString())
    @JvmStatic fun fail(message: String, cause: Throwable?): Nothing = throw IllegalStateException(message, cause)
    @JvmStatic fun raise(): Nothing = throw IllegalStateException("Check failed.")
    @JvmStatic fun raise(message: Any?): Nothing = throw IllegalStateException(message.toString())
    @JvmStatic fun unreachable(): Nothing = throw IllegalStateException("Check failed.")
    /** A resource that the closing code knows no way to close. */
    @JvmStatic fun unexpected(): Nothing = throw IllegalArgumentException()
    @JvmStatic fun report(message: Any?): Nothing = throw IllegalStateException(message.toString())
    @JvmStatic fun castFailure(value: Any?): ClassCastException = ClassCastException("Unexpected value: " + value?.javaClass?.name)
}
