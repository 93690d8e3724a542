package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.ralromex.logger.TvingLog

class LivePreviewSettings(val dataStore: DataStore<Preferences>) {
    suspend fun savePreference(key: Preferences.Key<Boolean>, value: Boolean?) {
        // Write failures are only logged, so this never throws to the caller.
        runCatching {
            // A null value clears the key, as the preferences store does for a null write.
            dataStore.edit { sp -> if (value == null) sp.remove(key) else sp[key] = value }
        }.onFailure { e -> TvingLog.e(e.message) }
    }
    companion object {
        val livePreviewKey = booleanPreferencesKey("live_preview_enabled")
    }
}
