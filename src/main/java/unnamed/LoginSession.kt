package unnamed

/** The tokens of a signed-in session, as a login or OTP answer gives them and the account store saves them. */
data class LoginSession(
    val tvingToken: String,
    val refreshToken: String?,
    val accessToken: String?,
    val authToken: String?,
    val lastPasswordUpdateDate: String?,
    val customerType: String?,
    val extraInfo: String?,
)
