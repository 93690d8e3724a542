/*
 * Loads a band list, keeps only live card types and builds a board from them, carrying over the
 * list's authGate. Errors come back as a Failure2 value rather than being thrown.
 */
package unnamed

import java.util.concurrent.CancellationException

public open class LiveBoardFetcher(
    public val client: ApiClient,
    public val boardStore: AnalyticsTracker2,
) {
    public suspend fun fetchLiveBandBoard(
        key: String,
        bandType: BandType2?,
        force: Boolean,
    ): Any {
        return try {
            // A null bandType sends a null name to getBandList.
            val bandList = client.getBandList(key, bandType?.name, force)
            val filteredItems = bandList.bands.filterLiveCards()
            val board = boardStore.buildBoard(filteredItems, "live_band_board")
            board.copy(authGate = bandList.authGate)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Failure2(e)
        }
    }

    private fun isLiveCard(bandType: BandType2): Boolean = LIVE_CARD_TYPES.contains(bandType)

    private fun List<HomeBand>.filterLiveCards(): List<HomeBand> = this
        .filter { isLiveCard(it.bandType) }

    public companion object {
        public val LIVE_CARD_TYPES = listOf<BandType2>(
            BandType2.LIVE_CARD,
            BandType2.LIVE_LIST,
            BandType2.LIVE_LIST_PLAYER,
        )
    }
}
