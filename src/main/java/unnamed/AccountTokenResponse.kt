package unnamed

/** The in-app billing account token. */
class AccountTokenResponse {
    @JsonField("accessToken") val accessToken: String? = null
}
