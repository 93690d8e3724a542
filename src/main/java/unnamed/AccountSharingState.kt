package unnamed

/** The account-sharing state the live menu and TV login view models read: SharingRepository, or LoginStateProvider over the same preferences. */
interface AccountSharingState {
    fun dataFlow(): kotlinx.coroutines.flow.Flow<Any?>
    fun isAccountSharing(): Boolean
}
