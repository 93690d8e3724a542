package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * What the DI hands BrazeProvider for syncing the user's attributes (ProviderFactory3 case 5):
 * the account, its preferences, the auth bridge and the IO dispatcher. Nothing in the tree reads
 * them yet. The bridge is typed loosely because its class (AuthBridge) is not in the tree.
 */
class UserAttributeSync(
    val accountRepository: AccountRepository,
    val preferenceStore: PreferenceStore,
    val authBridge: Any?,
    val dispatcher: CoroutineDispatcher,
) {
    /** The app preferences the push flags are kept in (the in-app agreement's "braze" target reads and writes them). */
    val appPreference: PreferenceStore get() = preferenceStore

    /** Where the user's push agreement is reported as a user property. */
    val wiseAppLog: WiseAppLogImpl get() = WiseAppLogImpl

    /**
     * The in-app message's "tving" target: the user agreed to the service push, so the four service
     * push flags are switched on (the keys CheckWhiteListUseCase and the settings screen read as one flag).
     */
    suspend fun updateTvingPushAgreement() = withContext(dispatcher) {
        listOf("PREF_FAN_VOD", "PREF_FAN_LIVE", "PREF_PROGRAM", "PREF_TVING_LIVE").forEach { preferenceStore.put(it, true) }
    }
}
