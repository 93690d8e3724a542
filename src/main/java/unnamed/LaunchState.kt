package unnamed

/**
 * The app's launch state as the TV QR login trampoline reads it: the intro (with its login) is
 * still required while no user is signed in, since a TV login is approved by a signed-in phone.
 */
class LaunchState(private val authStateManager: AuthStateManager) {
    fun requiresIntro(): Boolean = !authStateManager.signedInFlow.value
}

/** The launch state of the app this navigator starts screens in. */
val ScaleupNavigator.launchState: LaunchState get() = LaunchState(authStateManager)
