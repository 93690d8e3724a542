package unnamed

/**
 * The host groups of the API clients (ApiServiceFactory.create, by ApiClientType): the ads client,
 * the content clients (BFF and legacy calls share one host), the account clients (auth, user, operator
 * and token calls), and the rest (the talk client).
 */
object PrimaryEndpoint : AnalyticsContext("PRIMARY")
