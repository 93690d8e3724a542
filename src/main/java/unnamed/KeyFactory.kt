package unnamed

/**
 * The DI's tagged use case over one source: kind 21 over the profile AppDataManager (the start,
 * main and short-drama screens), kind 19 over the media API (the media URL resolver). The main
 * view model holds two of them as its tooltip and login use cases.
 */
class KeyFactory(@JvmField val source: Any?, @JvmField val kind: Int) : ActionUseCase {
    /** The start screen's token renewal (DI case 20 hands it the app's refresher); null where the DI gives none. */
    @JvmField var tokenRefresher: AuthTokenRefresher? = null

    /** Renews the access token through the account token call; null when there is no refresher or the call fails. */
    suspend fun refreshToken(): String? = tokenRefresher?.refresh()

    companion object
}
