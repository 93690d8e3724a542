package unnamed

/** The server's answer for an account link; any field may be missing. */
data class AccountLinkResponse(
    @JsonField("connected") val connected: Boolean?,
    @JsonField("accountId") val accountId: String?,
    @JsonField("key") val key: String?,
    @JsonField("value") val value: String?,
    @JsonField("provider") val provider: String?,
)
