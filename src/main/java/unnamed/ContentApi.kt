/*
 * Retrofit service declaring two suspending GET calls whose query parameters come from the method
 * arguments.
 */
package unnamed

import retrofit2.http.GET as v45
import retrofit2.http.Query as bnb

internal interface ContentApi {

    @v45("v2/media/programRecommendVod")
    suspend fun programRecommendVod(
        @bnb("programCode") programCode: String,
    ): ProgramResponse

    /**
     * Fixed filters sit in the path; the mediaCode argument is sent under the query name
     * episodeCode.
     */
    @v45("v2/media/episodes?adult=all&free=all&scope=all&guest=all&nearSize=1")
    suspend fun getEpisodes(
        @bnb("episodeCode") mediaCode: String,
        @bnb("nearSeasonYn") includeOtherSeasons: String,
    ): LinkedEpisodesResponse

}
