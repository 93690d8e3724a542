package unnamed

/** The start screen's token renewal: the same account token call as the API clients' [AuthTokenRefresher]. */
suspend fun ProfileTokenProvider.refreshToken(): String? = tokenRefresher?.refresh()
