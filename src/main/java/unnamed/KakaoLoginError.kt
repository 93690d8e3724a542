package unnamed

/**
 * A failed Kakao sign-in: [cancel] when the user backed out (or denied access), [fallback] when the
 * Kakao app cannot do it, so the caller may fall back to the account (web) login.
 */
class KakaoLoginError(code: String?, cancel: Boolean, fallback: Boolean, message: String?) :
    SocialLoginException(code, message, cancel, fallback)
