package unnamed

/**
 * The web view screens' request headers source (SwitchingProvider: `new HeaderProvider(httpClientHolder)`
 * and the view-model component's headerProvider()): the app's HTTP client.
 */
class HeaderProvider(@JvmField val httpClientHolder: HttpClientHolder)
