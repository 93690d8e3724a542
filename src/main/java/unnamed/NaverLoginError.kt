package unnamed

class NaverLoginError(code: String?, message: String?, cancel: Boolean) : SocialLoginException(code, message, cancel) {
    companion object {
        /** The Naver failures that the user may simply try again: backing out of the sign-in page. */
        @JvmField
        val RETRYABLE_CODES: Set<String> = setOf("user_cancel")
    }
}
