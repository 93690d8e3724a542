package unnamed

import kotlinx.coroutines.CoroutineDispatcher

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
)
