package unnamed

open class SocialLoginException(
    val errorCode: String?,
    message: String?,
    private val cancel: Boolean,
    private val fallback: Boolean = false,
) : Exception(message) {
    fun isCancelled(): Boolean = cancel
    fun isFallback(): Boolean = fallback
    /** A failure is never a success: SocialLoginReporter logs every one it is given. */
    fun isSuccess(): Boolean = false
}
