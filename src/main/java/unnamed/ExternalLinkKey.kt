package unnamed

/** The customer center's page outside the app, opened in the browser. */
object ExternalLinkKey {
    @JvmStatic val instance get() = ExternalLinkKey
    val service: ServiceDomain = ServiceDomain.M
    const val path = "/customer"
}
