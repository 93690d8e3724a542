/*
 * Runs one of several short-drama player steps, picked by the integer step given at construction.
 * Each step emits into the ShortDramaViewModel's state holders and sometimes calls applyState or
 * launches further work. Step 3 chains to step 7 by starting a new instance in the view model
 * scope. Step 8 replaces the tracked load job.
 */
package unnamed

import com.ralromex.logger.TvingLog

class ShortDramaCoroutine(
    private val step: Int,
    private val player: ShortDramaViewModel
) : suspend (CoroutineContextProvider) -> Unit {

    override suspend fun invoke(scope: CoroutineContextProvider) {
        when (step) {
            0 -> {
                player.isRatingInfoWatchingState.emit(false)
                player.startRatingInfoWatch()
            }
            1 -> {
                // The cast throws ClassCastException if playerStateHolder is another type. collect
                // suspends this coroutine for as long as the flow keeps emitting.
                val stateHolder = (player.playerStateHolder as SignInStateRefresher).refreshFlow
                val collector = UiEventCollector(player, 5)
                stateHolder.flow.collect(collector)
            }
            2 -> player.isOptionVisible.emit(false)
            3 -> {
                player.hideOverlayState.emit(ShortDramaHideOverlayState(3))
                TvingLog.d("ShortDramaPlayer", "remove last view time")
                // Clearing saved positions runs as a separate coroutine, so this step returns
                // right after the overlay emit and log.
                launchCoroutine(ColorUtils.getViewModelScope(player), null, null, ShortDramaCoroutine(7, player), 3)
            }
            4 -> player.hideOverlayState.emit(ShortDramaHideOverlayState(1))
            5 -> {
                // The draft is copied first, so applyState runs once appliedState already holds
                // the draft value.
                player.appliedState.emit(player.draftState.value)
                player.applyState()
            }
            6 -> {
                val modeState = player.resizeMode
                // Toggles between the two resize modes
                val nextMode = when (modeState.value as MediaCodeDialogMode) {
                    ResizeModeOriginal -> ResizeModeFull
                    ResizeModeFull -> ResizeModeOriginal
                }
                modeState.emit(nextMode)
            }
            7 -> {
                val state = player.contentsState
                val contents = state.value as Iterable<ShortDramaContent>
                val list = ArrayList<ShortDramaContent>(CollectionUtils.sizeOrDefault(contents, 10))
                // Each item is copied with only mediaInfo.lastViewTime set to 0L. The rebuilt list
                // then replaces the whole value in contentsState.
                for (shortDramaContent in contents) {
                    val updated = shortDramaContent.copy(
                        mediaInfo = shortDramaContent.mediaInfo.copy(lastViewTime = 0L)
                    )
                    list.add(updated)
                }
                state.emit(list)
            }
            8 -> {
                player.prepareLoad()
                player.isRatingInfoWatchingState.emit(true)
                val job = player.loadJob
                // Any earlier load is cancelled before the new one is stored, so loadJob only ever
                // tracks the latest launch.
                job?.cancel(null)
                player.loadJob = null
                player.loadJob = launchCoroutine(ColorUtils.getViewModelScope(player), null, null, ShortDramaCoroutineLoad(player, null), 3)
            }
            else -> {
                // Reached for any step outside 0 to 8, including negative values.
                player.isReadyState.emit(true)
                player.applyState()
            }
        }
    }
}
