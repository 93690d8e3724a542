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

/**
 * A video band's item (BandRepository's C3lVideo refill): the content as a live card of the band's
 * type (the list type of the same name, else VOD_BASIC), showing the content's own image;
 * [onMapped] receives the card.
 */
fun TvingContent.toVideoContent(bandType: BandType2, onMapped: (LiveVo) -> Unit): LiveVo {
    val listType = com.ralromex.domain.home.type.BandType.entries.firstOrNull { it.name == bandType.name }
        ?: com.ralromex.domain.home.type.BandType.VOD_BASIC
    return toMappedModel(listType) { _, content -> content.imageUrl.orEmpty() }.also(onMapped)
}

/** Deletes a content from the viewer's "continue watching" list (CheckWhiteListUseCase.deleteLastVodContent) through the home remote source. */
class DeleteLastVodContentUseCase(@JvmField val repository: com.ralromex.core.data.remote.source.HomeRemoteDataSource)

/**
 * An open source over a [backend] (AnalyticsEvent.createSource, kind 2). The okio SourceAdapter of
 * the same name is a library copy that stays out of the build.
 */
class BackendSource(@JvmField val backend: SourceBackend, @JvmField val kind: Int) : SourceHandle
