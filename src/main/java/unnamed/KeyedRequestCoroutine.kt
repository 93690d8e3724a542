/*
 * Restores subscriptions for kind 0, else purchases, for a key through the owner's fetcher.
 */
package unnamed

suspend fun requestKeyed(kind: Int, owner: ProfileProvider, key: String): Any {
    val fetcher: UserProfileFetcher2 = owner.profileUpdater()
    return when (kind) {
        0 -> fetcher.restoreSubscriptions(key)
        else -> fetcher.restorePurchases(key)
    }
}
