package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The bill account client of the dark-pattern repository (SafeCall): the account token from the bill
 * API (its remote source) and the app's preferences data store, whose edit ends the session it keeps.
 */
class DarkPatternClient(private val repository: DarkPatternRepository) {
    @Suppress("UNCHECKED_CAST")
    val store: DataStore<Preferences>
        get() = net.cj.cjhv.gs.tving.CNApplication.getAppContext().appPreferencesDataStore as DataStore<Preferences>

    @Volatile private var accountToken: String? = null

    suspend fun fetchAccountToken(): String = repository.remote.accountToken().also { accountToken = it }

    /** Forgets the account token this client fetched. */
    fun clearSession() {
        accountToken = null
    }
}

val DarkPatternRepository.client: DarkPatternClient get() = DarkPatternClient(this)
