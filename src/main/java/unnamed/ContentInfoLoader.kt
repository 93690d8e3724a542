/*
 * Runs one content-detail request lazily as a suspend function with six string arguments fixed at
 * construction. Kind 0 calls fetchMovieInfo and every other kind calls fetchVodInfo. The secondary
 * constructor turns each null argument into an empty string and ignores the continuation argument,
 * so load always passes non-null strings.
 */
package unnamed

import com.ralromex.core.data.remote.source.service.ContentDetailApiService

class ContentInfoLoader(
    private val kind: Int,
    private val apiHolder: ContentRepositoryImpl,
    private val contentCode: String,
    private val profileCode: String,
    private val language: String,
    private val platform: String,
    private val deviceType: String,
    private val screenCode: String,
) : suspend () -> Any? {
    /** The form the repository builds: holder, the six arguments, the continuation slot, then kind. */
    constructor(
        apiHolder: ContentRepositoryImpl, contentCode: String?, profileCode: String?, language: String?,
        platform: String?, deviceType: String?, screenCode: String?, continuation: Any?, kind: Int,
    ) : this(kind, apiHolder, contentCode ?: "", profileCode ?: "", language ?: "", platform ?: "", deviceType ?: "", screenCode ?: "")

    /**
     * invoke only delegates to load, so each call to either one sends a new request.
     */
    override suspend fun invoke(): Any? = load()

    public suspend fun load(): Any? {
        // Throws ClassCastException if apiHolder.second is not a ContentDetailApiService.
        val api = apiHolder.second as ContentDetailApiService
        // Only kind 0 selects fetchMovieInfo; any other value, negative ones included, selects
        // fetchVodInfo.
        return when (kind) {
            0 -> api.fetchMovieInfo(
                contentCode, profileCode, language, platform, deviceType, screenCode
            )

            else -> api.fetchVodInfo(
                contentCode, profileCode, language, platform, deviceType, screenCode
            )
        }
    }
}
