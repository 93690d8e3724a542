package unnamed

import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose

/**
 * A holder over one source of app state, tagged with the role it plays ([kind]; 0 for the
 * single-source form): the preference reader of the movie repository's chain (tag 12), the
 * feature flags of the more-bands screen, a profile updater's network state.
 */
class ManagerHolder @JvmOverloads constructor(
    @JvmField val source: Any?,
    @JvmField val kind: Int = 0,
) : DownloadHelper, ShortDramaStateField, ClipPlayController {
    /** As the sports page's clip play controller (tag 26, SwitchingProvider case 67): the app's continuous-clip-play setting. */
    override val repository: Any get() = ClipContinuousPlay

    /** As the preference chain's writer (MultiTypeHolder tag 5): stores [data] under [id] in the reader's preference store. */
    override suspend fun callSuspend(id: String, data: String) {
        (source as PreferenceReader).prefs.put(id, data)
    }
}

/** The settings menus' source of feature flags; the player settings readers and writers share one. */
class MenuFormatter(@JvmField val featureFlags: Any?) : LoginSessionHolder {
    /** As the VOD player's login session (SwitchingProvider case 42 builds it over a PreferenceObserver): signed in while a TVING token is stored. */
    override val source: LoginSessionSource
        get() = PreferenceLoginSessionSource((featureFlags as PreferenceObserver).preferenceStore)
}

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

/** The app's one coupon store, handed to the screens that offer coupons. */
class CouponStore @Inject constructor()
