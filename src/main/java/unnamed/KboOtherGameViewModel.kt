/*
 * Loads a list of sports games from one of two sources, narrows it by the given filter and
 * publishes the outcome through state flows. Empty, too-short or failed loads are reported as
 * one-off events instead. Both load methods set the loading flag and then share handleResult,
 * which clears the flag on success and on failure. When enough games remain, updateGames stores
 * the list, then records the filter, then emits a refresh signal.
 */
package unnamed

import com.ralromex.logger.TvingLog
import kotlinx.coroutines.flow.StateFlow

class KboOtherGameViewModel(
    private val repository: TaggedWrapper,
    private val api: AnalyticsLogger,
) : BaseViewModel() {
    private val gameListState = AppComposeUtils.wrapNullable(emptyList<SportsGame>())
    val gameList: StateFlow<List<SportsGame>> = gameListState

    private val gameEvents = ChipRowComposables.newSharedFlow<StateBase>()

    /** The list's events (empty, dismiss, failure) for the screen to show. */
    val events: kotlinx.coroutines.flow.SharedFlow<StateBase> = gameEvents

    /**
     * The initial filter is a SportsOtherGame, which handleResult treats as taking the list
     * unfiltered.
     */
    private val filterState = AppComposeUtils.wrapNullable(SportsOtherGame(1, true) as DimensionPair)
    val filter: StateFlow<DimensionPair> = filterState

    private val refreshEvents = ChipRowComposables.newSharedFlow<Unit>()
    val loadingState = AppComposeUtils.wrapNullable(false)

    suspend fun refreshGames(
        page: String,
        eventList: List<ValueId>,
        filter: DimensionPair,
    ) {
        loadingState.emit(true)
        handleResult(api.loadGameList(page, eventList), filter)
    }

    suspend fun fetchGames(page: String, filter: DimensionPair) {
        loadingState.emit(true)
        handleResult(repository.fetchList(page), filter)
    }

    private suspend fun handleResult(
        result: Result<List<SportsGame>>,
        filter: DimensionPair,
    ) {
        result.onSuccess { list ->
            TvingLog.d(TAG, "collectSportsOtherGameBand: $list")

            // Ongoing filter keeps only games running at this moment
            val games = when (filter) {
                is SportsOtherGame -> list
                is OngoingGameFilter -> list.filter {
                    // The clock is read for each game. A game counts only when its start is
                    // strictly before now and its end strictly after, so a game that starts
                    // exactly now is left out.
                    val current = System.currentTimeMillis()
                    it.broadcastStartTime < current && it.broadcastEndTime > current
                }

                else -> WhenErrors.noBranch()
            }
            // Example: with minCount 3 and two ongoing games, the result is insufficient, and the
            // shown list and filter stay unchanged.
            val insufficient = when (filter) {
                is SportsOtherGame -> games.isEmpty()
                is OngoingGameFilter -> games.size < filter.minCount

                else -> WhenErrors.noBranch()
            }
            if (insufficient) {
                // For the ongoing filter, isEmpty reports whether the list already on screen is
                // empty, because the new games are not stored on this path.
                gameEvents.emit(
                    when (filter) {
                        is SportsOtherGame -> EmptyOtherGameState.instance
                        is OngoingGameFilter -> DialogEventDismiss(
                            isEmpty = gameListState.value.isEmpty(),
                            content = filter.content
                        )

                        else -> WhenErrors.noBranch()
                    }
                )
            } else {
                updateGames(filter, games)
            }

            loadingState.emit(false)
        }.onFailure { error ->
            TvingLog.d(TAG, "fetchSportsOtherGameList: " + error.message.orEmpty())
            gameEvents.emit(UnknownState.UNKNOWN)
            loadingState.emit(false)
        }
    }

    suspend fun updateGames(filter: DimensionPair, gameList: List<SportsGame>) {
        gameListState.emit(gameList)
        filterState.emit(filter)
        refreshEvents.emit(Unit)
    }

    private companion object {
        private const val TAG = "KboOtherGameViewModel"
    }
}
