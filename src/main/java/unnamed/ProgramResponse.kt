/*
 * Holds a program recommendation payload whose vod object carries five optional Episode slots and
 * an availability string, each tagged with @g6d and a key. Every field defaults to null, so any
 * part can be left out.
 */
package unnamed

@Suppress("UndocumentedPublicClass")
data class ProgramResponse(
    @g6d("programRecommendVod")
    val vod: ProgramVod? = null,
) {
    @Suppress("UndocumentedPublicClass")
    data class ProgramVod(
        @g6d("free_episode")
        val freeEpisode: Episode? = null,
        @g6d("latest_episode")
        val latestEpisode: Episode? = null,
        @g6d("tving_live")
        val tvingLive: Episode? = null,
        @g6d("firstEpisode")
        val firstEpisode: Episode? = null,
        @g6d("last_episode")
        val lastEpisode: Episode? = null,
        @g6d("available")
        val availableEpisodeType: String? = null,
    ) {
        @Suppress("UndocumentedPublicClass")
        data class Episode(
            @g6d("code")
            val mediaCode: String? = null,
        )
    }
}
