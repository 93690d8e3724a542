package unnamed

/** A link between the account and a partner account. */
data class AccountLink(val connected: Boolean, val accountId: String, val key: String, val value: String, val provider: String)
