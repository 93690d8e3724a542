package unnamed

import javax.inject.Inject

/** Whether a user is signed in now. */
class LoginStateUseCase @Inject constructor(private val authStateManager: AuthStateManager) {
    fun execute(): Result<Boolean> = runCatching { authStateManager.signedInFlow.value }
}
