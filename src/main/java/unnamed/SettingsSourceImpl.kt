package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

// ---- MainViewModel's settings changes (LoadDataSuspendLambda case 4) ----

/** The app's stored settings; [changes] gives the key of each setting changed from now on. */
class SettingsSourceImpl(val store: PreferenceStore) {
    val changes: Flow<String?> = callbackFlow {
        // Without preferences (the store could not open them) no setting changes.
        val preferences = store.preferences ?: return@callbackFlow awaitClose()
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> trySend(key) }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}

private val settingsSources = java.util.WeakHashMap<MainViewModel, SettingsSourceImpl>()

/** The settings source of the main screen: its settings repository's store. */
val MainViewModel.settingsSource: Any
    get() = synchronized(settingsSources) { settingsSources.getOrPut(this) { SettingsSourceImpl(settings.storage) } }
