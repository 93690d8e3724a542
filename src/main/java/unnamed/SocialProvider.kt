package unnamed

// Social (Naver, Kakao) sign-in: providers, the outcome handed to the web page, and the SDK failures.

enum class SocialProvider(val key: String) { NAVER("naver"), KAKAO("kakao") }
