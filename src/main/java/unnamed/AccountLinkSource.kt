package unnamed

/** Fetches the account link, through the call runner in [executor]. */
interface AccountLinkSource {
    val executor: Any?
    suspend fun fetchAccountLink(): AccountLinkResponse
}
