package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.Flow

/** The app's preferences DataStore (binding 27): its values now and after each change. */
class PreferencesDataStoreRepository(@JvmField val dataStore: DataStore<Preferences>) {
    val data: Flow<Preferences> get() = dataStore.data

    companion object {
        /** The values of a store nothing was written to. */
        @JvmField val DEFAULT: Preferences = emptyPreferences()
    }
}
