package unnamed

/**
 * ProfileUpdater.submitAccount: the web page's account values go to the account request of the
 * repository the whitelist use case was built over (SwitchingProvider case 66 builds it over the
 * keyword/dark-pattern repository); [first] is the authorization code that requestAccount sends,
 * together with the config values it reads itself. The answer is the server's response.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun CheckWhiteListUseCase.submit(first: String, second: String, third: String): Any? =
    (repository as DarkPatternRepository).requestAccount(first)
