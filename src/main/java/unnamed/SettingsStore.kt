package unnamed

/**
 * The app's preferences data store as the account-sharing settings (SharingRepository.dataFlow):
 * [KEY] holds the stored sharing status flag.
 */
class SettingsStore(@JvmField val dataStore: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>) {
    companion object {
        @JvmField
        val KEY = androidx.datastore.preferences.core.booleanPreferencesKey("KEY_ACCOUNT_SHARING_STATUS")
    }
}
