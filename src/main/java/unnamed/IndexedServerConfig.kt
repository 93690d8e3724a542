package unnamed

/**
 * One environment's hosts, by its place among the four (0 production, then qa, dev, qc, in
 * ServiceDomain's order). Each host passes ServiceDomain.rebase, so the tving.server setting
 * points it at another server (the tests' stand-in).
 */
class IndexedServerConfig(val index: Int) : ServerConfig {
    override fun getImageBaseUrl(): String = ServiceDomain.rebase("https://image.media.example")

    override fun getApiBaseUrl(): String = ServiceDomain.rebase(API_HOSTS[index])

    private companion object {
        val API_HOSTS = listOf("https://www.service.example", "https://qa.service.example", "https://dev.service.example", "https://qc.service.example")
    }
}
