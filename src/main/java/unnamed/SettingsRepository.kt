package unnamed

import android.content.SharedPreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The app's stored settings over [PreferenceStore], as the settings screen watches them. The DI
 * builds it with a variant (0), as it does [PreferenceRepository].
 */
class SettingsRepository(@JvmField val preferences: PreferenceStore, @JvmField val variant: Int) {

    /** The account API the TV QR login screen's settings go through (SwitchingProvider case 63); its stored settings are the app preferences. */
    @JvmField var apiRepository: ApiRepository? = null

    constructor(apiRepository: ApiRepository) : this(PreferenceStore(net.cj.cjhv.gs.tving.CNApplication.getAppContext()), 0) {
        this.apiRepository = apiRepository
    }

    /** Stores whether push notifications may come at night (the key the push receiver reads). */
    fun setMidnightNotificationEnabled(enabled: Boolean) = preferences.put("PREF_MOBILE_NETWORK_NOTICE", enabled)

    /**
     * Runs a setting's change ([block], which hands [value] to its setter) on the IO dispatcher, in
     * the form the compiled setting task calls it, with its own continuation.
     */
    fun applySetting(value: Boolean, block: suspend (CoroutineScope) -> Any?, continuation: Continuation<*>): Any? =
        (suspend { withContext(Dispatchers.IO) { block(this) } }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    /** Whether the signed-in user is adult-verified: the stored ADULT_YN flag (as SignInStateRefresher reads it). */
    fun isAdult(): Boolean = preferences.getString("ADULT_YN", "") == "Y"

    /** Whether a user is signed in: a login token is stored (AuthRepository saves TVING_TOKEN at login). */
    fun isLoggedIn(): Boolean = !preferences.getString("TVING_TOKEN", "").isNullOrEmpty()

    /** Applies a setting change on the IO dispatcher: [block] gets [value] and hands it to its setter. */
    suspend fun update(value: Boolean, block: suspend (Any?) -> Any?) {
        withContext(Dispatchers.IO) { block(value) }
    }

    /**
     * The key of each stored setting that changes, while collected: the preference listener is
     * registered on collection and removed when the collector stops.
     */
    fun observeSettings(): Flow<String> = callbackFlow {
        val store = preferences.getPreferences()
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key != null) trySend(key)
        }
        store.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { store.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
