package unnamed

// The HTTP clients' parts that ProviderFactory3 binds (12-17, 41-44, 79-92, 108, 154, 218).

/**
 * The request context's service codes (CoreComponent.serviceContext): the api key, the locale's screen
 * code, the OS code, the network and the carrier code, as the legacy API calls send them.
 */
class ServiceContext(@JvmField val requestContext: StoreHolder) {
    fun apiKey(): String = requestContext.rebootModeValue()
    fun screenCode(): String = requestContext.getLocaleTag()
    fun osCode(): String = "CSOD0200"
    fun networkCode(): String = requestContext.networkCode()
    fun teleCode(): String = requestContext.carrierCode()
}
