/*
 * Suspend block that makes one sports service call with the same three IDs and returns its result
 * field. Variant 0 fetches highlight clips, 1 multi-view games, 2 other games, and any other value
 * the score scene band.
 */
package unnamed

class SportsInfoLambda(
    val dataSource: SportsRemoteDataSourceImpl,
    val searchMappingTrId: String,
    val validCardPreviewId: String,
    val relatedChannel: String,
    val variant: Int
) : suspend () -> Any? {

    // The variant selects which sports service call is made
    override suspend fun invoke(): Any? {
        val service = dataSource.sportsService
        return when (variant) {
            0 -> service.getHighlightClipInfo(searchMappingTrId, validCardPreviewId, relatedChannel).result
            1 -> service.getMultiViewGames(searchMappingTrId, validCardPreviewId, relatedChannel).result
            2 -> service.getOtherGamesInfo(searchMappingTrId, validCardPreviewId, relatedChannel).result
            else -> service.getScoreSceneBand(searchMappingTrId, validCardPreviewId, relatedChannel).result
        }
    }
}
