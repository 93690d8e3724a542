package unnamed

open class SocialLoginException(
    val errorCode: String?,
    message: String?,
    private val cancel: Boolean,
    private val fallback: Boolean = false,
) : Exception(message) {
    fun isCancelled(): Boolean = cancel
    fun isFallback(): Boolean = fallback
}
