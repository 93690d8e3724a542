package unnamed

/** A signed-in session: the customer type and the tokens the sign-in and refresh calls hand back. */
data class PlaybackSource(
    val customerType: CustomerType,
    val tvingToken: String,
    val refreshToken: String,
    val accessToken: String,
    val authToken: String,
    val lastPasswordUpdateDate: String,
    val extraInfo: String,
)
