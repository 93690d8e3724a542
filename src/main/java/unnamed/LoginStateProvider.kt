package unnamed

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/** The signed-in state source the view models are given: the stored login info and the app preferences. */
class LoginStateProvider(val loginInfo: LoginInfoReader, val preferences: PreferenceStore) : AccountSharingState {
    /** Over the user's login info alone (as the live menu and media URL view models build it): its preferences are the login info's. */
    constructor(loginInfo: LoginInfoReader) : this(loginInfo, loginInfo.preferences)

    /** The account-sharing status setting of the app's preferences data store, as SharingRepository.dataFlow reads it. */
    override fun dataFlow(): kotlinx.coroutines.flow.Flow<Any?> {
        val store = PocketLocalDataSource(preferences).settings
        val safeData = store.dataStore.data.catch<Any?>(FlowFallbackLambda(3, 0, null))
        return safeData.map<Any?, Any?> { (it as androidx.datastore.preferences.core.Preferences)[SettingsStore.KEY] }
    }

    /** Sharing counts as on only when the status flag is true and a non-empty URL is stored (SharingRepository's rule). */
    override fun isAccountSharing(): Boolean =
        preferences.getBoolean("KEY_ACCOUNT_SHARING_STATUS", false) && preferences.getString("KEY_ACCOUNT_SHARING_URL", "").isNotEmpty()
}
