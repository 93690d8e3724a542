package unnamed

/** The base URL of a host group: the API server for ads and content, the user domain for the account calls, the service's main domain otherwise. */
fun endpointHost(endpoint: AnalyticsContext): String = when (endpoint) {
    PrimaryEndpoint, StandardEndpoint -> ServiceDomain.rebase(ApiServer.API.baseUrl)
    SecondaryEndpoint -> ServiceDomain.USER.baseUrl
    else -> ServiceDomain.TVING.baseUrl
}.trimEnd('/') + "/"
