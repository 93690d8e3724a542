package unnamed

// The login results and failures StartupViewModel tells apart, and the boot version summary it logs.

/** What the auth repository's login flows emit; StartupViewModel.onLoginResult handles each. */
sealed class LoginResult

object LoginResultLoading : LoginResult()

/** The login succeeded; [response] carries the signed-in user that the intro goes on with. */
data class LoginResultSuccess(val response: LoginResponse) : LoginResult()

/** The server answered with a message to show instead of signing in. */
data class LoginResultMessage(val message: String) : LoginResult()

data class LoginResultError(val error: Throwable) : LoginResult()
