package unnamed

/**
 * The ranking log fields that a contents impression ([ContentDetailModel]) and a contents click
 * ([RemoteConfig]) share; `AnalyticsParams.putRankingLogParams` writes them under their log keys.
 */
abstract class ContentProperties(
    val menuReferrer: String?,
    val eventType: BandType?,
    val isMore: Boolean?,
    val bannerCode: String?,
    val bannerIsManual: Boolean?,
    val bandType: String?,
    val bandRank: Int?,
    val bandRankDisplayed: Int?,
    val bandName: String?,
    val bandCode: String?,
    val contentType: String?,
    val mediaType: String?,
    val bandModel: String?,
    val abtestGroup: String?,
    val sectionOrder: Int?,
    val menuName: String?,
    val menuOrder: String?,
    val categoryName: String?,
    val categoryOrder: String?,
    val viewType: String?,
    val schType: String?,
    val schFunnel: String?,
    val schKeyword: String?,
    val schKeywordSetName: String?,
    val schModel: String?,
    val schRecModel: String?,
    val schCollection: String?,
    val isFromWebview: Boolean?,
    val serviceType: String?,
    val shortsCategory: String?,
    val representMediaCode: String?,
    val representGenreCode: String?,
    val mediaCodeList: List<*>?
)
