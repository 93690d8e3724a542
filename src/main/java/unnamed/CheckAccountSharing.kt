package unnamed

import javax.inject.Inject

/** Whether account sharing is on: its stored flag with a stored URL. */
class CheckAccountSharing @Inject constructor(private val repository: SharingRepository) {
    fun check(): Boolean? = repository.isAccountSharing()
}

/** The stored account-sharing page URL, or "". */
class GetAccountSharingUrl @Inject constructor(private val repository: SharingRepository) {
    fun execute(): String = (repository.source.storage.prefs as PreferenceStore).getString("KEY_ACCOUNT_SHARING_URL", "")
}
