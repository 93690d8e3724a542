package unnamed

import androidx.lifecycle.ViewModel

/*
 * The view models (and view-model-scope parts) that SwitchingProvider builds and no file declared.
 * Each takes exactly the constructor arguments its SwitchingProvider case gathers, in that order.
 */

/** Case 0: the auth state for the screens that only watch sign-in (the app's AuthStateManager). */
class AuthStateManagerProvider(@JvmField val authStateManager: AuthStateManager) : ViewModel()
