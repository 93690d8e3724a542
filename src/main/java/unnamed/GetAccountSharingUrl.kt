package unnamed

import javax.inject.Inject

/** The stored account-sharing page URL, or "". */
class GetAccountSharingUrl @Inject constructor(private val repository: SharingRepository) {
    fun execute(): String = (repository.source.storage.prefs as PreferenceStore).getString("KEY_ACCOUNT_SHARING_URL", "")
}
