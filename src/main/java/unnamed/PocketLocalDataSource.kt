package unnamed

/** The local side of [PaymentRepository]: the preferences that keep the pay flags. */
class PocketLocalDataSource(val source: PreferenceStore) {
    /** The preferences themselves (the account sharing flags are read from them too). */
    val prefs: PreferenceStore get() = source

    /** The app's preferences data store, where the account sharing status is kept as a setting. */
    @Suppress("UNCHECKED_CAST")
    val settings: SettingsStore by lazy {
        SettingsStore(net.cj.cjhv.gs.tving.CNApplication.getAppContext().appPreferencesDataStore
            as androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>)
    }
}
