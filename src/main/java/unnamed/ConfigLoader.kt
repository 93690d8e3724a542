package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The stored switches of the app's preferences (SwitchingProvider cases 40 and 42 build it with kind 1). */
class ConfigLoader(@JvmField val preferences: PreferenceStore, @JvmField val kind: Int) {
    fun isOn(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    fun setOn(key: String, value: Boolean) = preferences.put(key, value)

    /** The stored switch now and after each change of it. */
    fun changes(key: String, default: Boolean): Flow<Boolean> = callbackFlow {
        val shared = preferences.preferences
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
            if (changed == key) trySend(isOn(key, default))
        }
        trySend(isOn(key, default))
        shared.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { shared.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
