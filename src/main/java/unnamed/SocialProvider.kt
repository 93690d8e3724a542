package unnamed

// Social (Naver, Kakao) sign-in: providers, the outcome handed to the web page, and the SDK failures.

enum class SocialProvider(val key: String) { NAVER("naver"), KAKAO("kakao") }

/** What SocialLoginReporter records in Crashlytics for an SDK that failed to initialise; [message] is the logged line. */
class InitFailure(message: String) : Exception(message)

/** What SocialLoginReporter records in Crashlytics for a failed sign-in; [message] is the logged line. */
class LoginFailure(message: String) : Exception(message)
