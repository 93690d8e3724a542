package unnamed

/** The login flow (CoreComponent.loginFlow()): the sign-in repository, the profile use case and the auth state, kind 1. */
class LoginFlow(
    @JvmField val authRepository: AuthRepository,
    @JvmField val profileUseCase: ProfileUseCase,
    @JvmField val authStateManager: AuthStateManager,
    @JvmField val kind: Int,
)
