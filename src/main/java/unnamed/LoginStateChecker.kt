package unnamed

/** Whether the user is signed in. */
class LoginStateChecker(@JvmField val loginStateProvider: LoginStateProvider)
