/*
 * Fetches sports bands from the remote source and turns their raw items into display models:
 * highlight clips, game lists and score scenes. Each fetch sends the caller's code, a fixed code
 * and the locale tag from the store holder, then reads only the first band of the response. Most
 * missing fields fall back to empty strings, zero, false or default enum values. Game lists and
 * score scenes share the team-score mapping in the companion object, which keeps no state between
 * calls.
 */
package unnamed

import com.ralromex.core.data.remote.source.SportsRemoteDataSource
import com.ralromex.core.data.remote.source.service.SportsService

class SportsRepository(
    private val sportsService: SportsService,
    private val sportsRemoteDataSource: SportsRemoteDataSource,
    private val appInfo: StoreHolder,
) : PlayerConfigHolder {

    suspend fun getHighlightClips(code: String): HighlightClipInfo {
        val response = sportsRemoteDataSource.getHighlightClipInfo(code, "CSOD0200", appInfo.getLocaleTag())
        // Only the first band is used and later bands are ignored; with no band, the clip list is
        // empty and the header fields are blank.
        val band = response.bands?.firstOrNull()

        // Each item yields exactly one clip; a null duration becomes 0 and null texts become empty
        // strings.
        val items = band?.items?.mapNotNull{ dto ->
            SportsHighlightClip(
                duration = dto.totalPlayTime ?: 0,
                title = dto.title ?: "",
                category = dto.category ?: "",
                code = dto.code ?: "",
                thumbnailUrl = dto.imageUrl ?: "",
                )
        } ?: emptyList()

        return HighlightClipInfo(
            value = band?.bandType ?: "",
            title = band?.bandName ?: "",
            moreUrl = band?.moreUrl ?: "",
            clips = items,
            gameDateTime = band?.gameDateTime ?: 0
        )
    }

    /**
     * Uses the same mapping as other games, except that items whose code appears in userFavorites
     * are flagged as favorites.
     */
    suspend fun getMultiViewGames(code: String, userFavorites: List<String>): ArrayList<SportsGame> {
        val response = sportsRemoteDataSource.getMultiViewGames(code, "CSOD0200", appInfo.getLocaleTag())
        return mapGameList(response, userFavorites)
    }

    /**
     * Passes no favorites, so every returned game has isFavorite false.
     */
    suspend fun getOtherGames(code: String): ArrayList<SportsGame> {
        val response = sportsRemoteDataSource.getOtherGamesInfo(code, "CSOD0200", appInfo.getLocaleTag())
        return mapGameList(response, emptyList())
    }

    suspend fun getScoreScene(callSign: String): SportsTimeMachineInfo{
        val response = sportsRemoteDataSource.getScoreSceneBand(callSign, "CSOD0200", appInfo.getLocaleTag())
        val band = response.bands?.firstOrNull()
        val items = band?.items?.mapNotNull{ dto ->
            val away = mapTeamInfo(dto.awayTeam)
            val home = mapTeamInfo(dto.homeTeam)
            // Status must match a GameStatus name exactly; null or unrecognised values fall back
            // to PREV.
            val eventStatus = GameStatus.entries.find { it.name == dto.status } ?: GameStatus.PREV
            // The away team's display position decides which team is shown on top and which at the bottom
            val eventPosition = away.teamPositionInDisplay
            // Example: if the away team's position is BOTTOM, the home team fills the away slot
            // and the away team fills the home slot; with TOP both keep their roles.
            val eventAway = if(eventPosition == TeamPosition.TOP) away else home
            val eventHome = if(eventPosition == TeamPosition.BOTTOM) away else home
            val label = SportsMediaInfo(
                isLive = dto.label?.isLive ?: false,
                isReplay = dto.label?.isReplay ?: false,
                isHighlight = dto.label?.isHighlight ?: false
            )
            SportsScoreScene(
                code = dto.code ?: "",
                stillShotUrl = dto.stillshotUrl ?: "",
                thumbnailUrl = dto.imageUrl ?: "",
                gameStartTime = dto.dateTime ?: 0,
                broadcastStartTime = dto.broadcastStartTime,
                broadcastEndTime = dto.broadcastEndTime,
                status = eventStatus,
                period = dto.period ?: "",
                away = eventAway,
                home = eventHome,
                elements = label,
                title = dto.title ?: "",
                category = dto.category ?: "",
                broadcastTime = dto.broadcastTime ?: 0
            )
        } ?: emptyList()

        return SportsTimeMachineInfo(
            bands = items,
            gameDateTime = band?.gameDateTime ?: 0,
            sportsType = response.sportsType,
        )
    }

    companion object{
        /**
         * Builds a new mutable list from the first band's items, and a response without bands or
         * items gives an empty list. Every game takes the band's name as its title.
         */
        fun mapGameList(response: SportsBandResponse, userFavorites: List<String>): ArrayList<SportsGame>{
            val band = response.bands?.firstOrNull()
            return band?.items?.mapNotNull { dto ->
                val code = dto.code ?: ""
                val eventStatus = GameStatus.entries.find { it.name == dto.status } ?: GameStatus.PREV
                val label = SportsMediaInfo(
                    isLive = dto.label?.isLive ?: false,
                    isReplay = dto.label?.isReplay ?: false,
                    isHighlight = dto.label?.isHighlight ?: false
                )
                SportsGame(
                    code = code,
                    status = eventStatus,
                    title = band?.bandName ?: "",
                    thumbnailUrl = dto.stillshotUrl ?: dto.imageUrl ?: "",
                    subTitle = dto.title ?: "",
                    away = teamScore(dto.awayTeam, TeamPosition.LEFT, dto.awayTeam.name?.replace(" ", "") ?: ""),
                    home = teamScore(dto.homeTeam, TeamPosition.RIGHT, dto.homeTeam.name?.replace(" ", "") ?: ""),
                    period = dto.period ?: "",
                    broadcastStartTime = dto.broadcastStartTime,
                    broadcastEndTime = dto.broadcastEndTime,
                    elements = label,
                    isFavorite = userFavorites.contains(dto.code)
                )
            }?.let { ArrayList(it) } ?: ArrayList()
        }

        /**
         * Used for score scenes: keeps the name unchanged and defaults the display position to
         * TOP, so an away team without a position is shown on top.
         */
        fun mapTeamInfo(dto: SportsTeamScoreDto): SportsTeamScore {
            return teamScore(dto, TeamPosition.TOP, dto.name ?: "")
        }

        private fun teamScore(
            dto: SportsTeamScoreDto,
            defaultPosition: TeamPosition,
            team: String
        ): SportsTeamScore {
            return SportsTeamScore(
                team = team,
                logoImageUrl = dto.logoUrl ?: "",
                score = dto.score ?: 0,
                color = dto.color ?: "",
                isHighlight = dto.isHighlight ?: false,
                teamPositionInDisplay = TeamPosition.entries.find { it.name == dto.elementPosition }
                    ?: defaultPosition,
                text = dto.text ?: "",
                athlete = SportsAthlete(
                    name = dto.athlete?.name ?: "",
                    imageUrl = dto.athlete?.imageUrl ?: ""
                )
            )
        }
    }
}
