package unnamed

/**
 * The URL settings that the band repository reads through its settings use case (BandRepository:
 * `settings.repository`): the base address that the personalized and live-focus band paths are
 * joined to, the running environment's API host.
 */
class UrlRepositoryImpl(private val serverConfig: ServerConfig) {
    /** The address of [type]: for [UrlType.BASE] the API host, without a trailing slash, so a band path ("/bff/...") joins it as it is. */
    fun getUrl(type: UrlType): String = when (type) {
        UrlType.BASE -> serverConfig.getApiBaseUrl().trimEnd('/')
    }
}
