package unnamed

import kotlinx.coroutines.channels.awaitClose

/** The login state the preference store holds (a stored TVING_TOKEN), now and after each change of it. */
class PreferenceLoginSessionSource(private val store: PreferenceStore) : LoginSessionSource {
    private fun current() = LoginSessionState(!store.getString("TVING_TOKEN", "").isNullOrEmpty())

    override val changes: kotlinx.coroutines.flow.Flow<LoginSessionState> = kotlinx.coroutines.flow.callbackFlow {
        val shared = store.preferences
        val listener = android.content.SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "TVING_TOKEN") trySend(current())
        }
        trySend(current())
        shared.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { shared.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
