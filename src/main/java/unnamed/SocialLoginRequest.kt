package unnamed

/**
 * 소셜 로그인 request 클래스
 */
data class SocialLoginRequest(
    /** 소셜 로그인 플랫폼 */
    val provider: String,
    /** 소셜 로그인 url */
    val url: String,
)
