package unnamed

/** A key that list entries are found by (ActivityUtils.containsEntry/findEntry). */
interface EntryKey

/** A list screen's entries, searchable by key (ActivityUtils.containsEntry/findEntry). */
class EntryList(@JvmField val entries: List<ListEntry>) : Iterable<ListEntry> {
    /** The first entry whose key equals [key], or null. */
    fun find(key: EntryKey): ListEntry? = ActivityUtils.findEntry(this, key)

    override fun iterator(): Iterator<ListEntry> = entries.iterator()
}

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

/**
 * The fallback of a preferences flow (SharingRepository.dataFlow, `catch`): a read failure
 * (IOException) gives the empty preferences, anything else is rethrown.
 */
class FlowFallbackLambda(@JvmField val arity: Int, @JvmField val kind: Int, @JvmField val completion: Any?) :
    suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, cause: Throwable) {
        if (cause is java.io.IOException) {
            collector.emit(androidx.datastore.preferences.core.emptyPreferences())
        } else {
            throw cause
        }
    }
}
