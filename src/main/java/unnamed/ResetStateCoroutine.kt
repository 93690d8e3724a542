/*
 * Applies one of three updates to a ShortDramaViewModel as a suspend lambda, chosen by index.
 * Index 0 emits targetKey as the language code. Index 1 resets playback, selection and episode
 * state, then loads episodes for targetKey. Any other index emits targetKey as the selected track
 * id. The scope passed to invoke is not used.
 */
package unnamed

class ResetStateCoroutine(
    val viewModel: ShortDramaViewModel,
    val targetKey: String,
    val index: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The launcher's form: the continuation slot is unused, the coroutine runs [run]. */
    constructor(viewModel: ShortDramaViewModel, targetKey: String, completion: Any?, index: Int) : this(viewModel, targetKey, index)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        run()
    }

    suspend fun run() {
        with(viewModel) {
            when(index) {
                0 -> languageCodeState.emit(targetKey)

                1 -> {
                    // In branch 1, the rating-watch cancel handler runs before any state is reset.
                    onRatingInfoWatchCancelled()
                    // The reset uses (-1, -1) for the position and -1 for the ids, with null or
                    // empty collections elsewhere.
                    positionState.emit(ShortDramaPageInfo(-1, -1))
                    isRatingInfoWatchCancelledState.emit(false)
                    playbackModeState.emit(ShortDramaNoContentState)
                    isCastingState.emit(false)
                    selectedEpisodeIdState.emit(-1)
                    seasonIdState.emit(-1)
                    lastWatchedState.emit(null)
                    sessionIdState.emit(-1)
                    episodeListState.emit(emptyList())
                    selectedItemsState.emit(emptySet())
                    trackMapState.emit(emptyMap())
                    lastTitle = ""
                    lastSubtitle = ""
                    authGates = emptyMap()
                    // Episode loading comes last, so it starts only after every field above has
                    // been cleared.
                    loadEpisodes(null, targetKey)
                }

                else -> selectedTrackIdState.emit(targetKey)
            }
        }
    }
}
