package unnamed

import javax.inject.Inject
import javax.inject.Singleton

/** Switches the live detail screen reads (none yet). */
class FeatureConfig @Inject constructor()

/** The back-office popup's stored state: whether the user has viewed it. */
@Singleton
class PopUpPreferenceRepository @Inject constructor(@JvmField val preferences: AppPreference) {
    fun setPopUpShown(shown: Boolean) = preferences.put("IS_USER_VIEW_POPUP", shown)
}

/** Whether a user is signed in now. */
class LoginStateUseCase @Inject constructor(private val authStateManager: AuthStateManager) {
    fun execute(): Result<Boolean> = runCatching { authStateManager.signedInFlow.value }
}
