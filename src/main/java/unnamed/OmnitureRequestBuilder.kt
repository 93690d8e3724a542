package unnamed

/** Type 9's target: builds and sends the Omniture request of a query (AnalyticsLogger.requestOmniture). */
interface OmnitureRequestBuilder {
    fun request(query: String): Any?
}
