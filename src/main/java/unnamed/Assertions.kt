package unnamed

/** Assertion helpers of the compiled code (Kotlin's check(), error() and when-exhaustion). */
object Assertions {
    @JvmStatic fun checkState(condition: Boolean) { if (!condition) throw IllegalStateException("Check failed.") }
    @JvmStatic fun fail(): Nothing = throw IllegalStateException()
    @JvmStatic fun failWith(message: CharSequence, separator: String, detail: Any?): Nothing = throw IllegalStateException("$message$separator$detail")
    @JvmStatic fun noBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun unreachable(): Nothing = throw IllegalStateException("Check failed.")
}
