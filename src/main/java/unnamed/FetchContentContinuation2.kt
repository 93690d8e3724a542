/*
 * Three suspend wrappers that each pass paging and display arguments straight to one API service
 * call and return its result unchanged. Parameter order differs between them, so arguments must be
 * matched by name. fetchPlayContent also fixes its third argument to "rating".
 */
package unnamed

suspend fun fetchShortsContent(
    source: ShortsFetchSource,
    sectionCode: String,
    page: Int,
    pageSize: Int,
    displayType: String,
    assetType: String
) =
    source.vodApiService.requestShortsList(sectionCode, page, pageSize, displayType, assetType)

suspend fun fetchHomeContent(
    source: HomeRemoteDataSourceImpl,
    languageCode: String,
    displayType: String,
    appType: String,
    page: Int,
    pageSize: Int
) =
    source.apiService.requestHomeDataV3(languageCode, displayType, appType, page, pageSize)

suspend fun fetchPlayContent(
    source: PlayHolder,
    page: Int,
    pageSize: Int,
    languageCode: String,
    displayType: String,
    appType: String
) = source.playService.getChannelList(
    page,
    pageSize,
    "rating",
    languageCode = languageCode,
    displayType = displayType,
    appType = appType
)
