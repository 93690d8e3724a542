/*
 * Acts as a suspend function that, when invoked, collects exactly one flow and hands each value to
 * a handler built from the host fragment. invoke switches on caseIndex to pick the source: the
 * fragment's view model, its player, the window insets provider, the subtitle manager, the current
 * menu state holder, or the shared EmptyFlowHolder. Most cases pass the host and a numeric index
 * to ShortDramaEventHandler. The share case uses SuspendActionSwitch instead, and the fallback
 * case uses ActionFlowCollector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Starts collecting one of the fragment's flows; caseIndex picks which one.
class SuspendLambdaSwitch(
    private val host: ShortDramaPlayerFragment,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter is never read. Each collect call suspends invoke until its flow
     * completes or the calling coroutine is cancelled, so one instance drives a single collection
     * for as long as it runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The second argument to ShortDramaEventHandler is a separate handler index that does not
        // track caseIndex. It matches for cases 0, 1, 10 and 11 and is one lower for cases 3
        // through 9. From case 12 on it differs again: case 12 passes 9, and case 13 passes 12.
        when (caseIndex) {
            0 -> {
                val requestDialogLiveData = host.viewModel().requestDialogLiveData
                requestDialogLiveData.collect(ShortDramaEventHandler(host, 0))
            }
            1 -> {
                val requestEpisodeLiveData = host.viewModel().requestEpisodeLiveData
                requestEpisodeLiveData.collect(ShortDramaEventHandler(host, 1))
            }

            2 -> {
                val share = host.player().share
                // Unlike the plain collect used by every other case, collectLatest cancels a
                // still-running SuspendActionSwitch block when a newer share value arrives.
                share.collectLatest(SuspendActionSwitch(host, null, 4))
            }

            3 -> {
                val playInfo = host.player().playInfo
                playInfo.collect(ShortDramaEventHandler(host, 2))
            }

            4 -> {
                val seekTo = host.player().seekTo
                seekTo.collect(ShortDramaEventHandler(host, 3))
            }

            5 -> {
                val cancel = host.player().cancel
                cancel.collect(ShortDramaEventHandler(host, 4))
            }

            6 -> {
                val isEnd = host.player().isEnd
                isEnd.collect(ShortDramaEventHandler(host, 5))
            }

            7 -> {
                val speed = host.player().speed
                speed.collect(ShortDramaEventHandler(host, 6))
            }

            8 -> {
                val collectChanged = host.player().collectChanged
                collectChanged.collect(ShortDramaEventHandler(host, 7))
            }

            9 -> {
                val PlayChanged = host.player().playChanged
                PlayChanged.collect(ShortDramaEventHandler(host, 8))
            }
            10 -> {
                // This case reads insets updates from the window insets provider rather than from
                // the view model or player.
                val GiftEvent = host.windowInsetsStateProvider.insetsState.updates
                GiftEvent.collect(ShortDramaEventHandler(host, 10))
            }

            11 -> {
                // This is the only case whose flow comes from a shared object rather than from the
                // host.
                EmptyFlowHolder.events.collect(ShortDramaEventHandler(host, 11))
            }
            12 -> {
                val stateText = host.viewModel().stateText
                stateText.collect(ShortDramaEventHandler(host, 9))
            }
            13 -> {
                val bgSmallUrl = host.viewModel().bgSmallUrl
                bgSmallUrl.collect(ShortDramaEventHandler(host, 12))
            }
            14 -> {
                val showLoading = host.player().showLoading
                showLoading.collect(ShortDramaEventHandler(host, 13))
            }
            15 -> {
                val oneRequestSuccess = host.viewModel().oneRequestSuccess
                oneRequestSuccess.collect(ShortDramaEventHandler(host, 14))
            }
            16 -> {
                val touristModeInfoData = host.viewModel().touristModeInfoData
                touristModeInfoData.collect(ShortDramaEventHandler(host, 15))
            }
            17 -> {
                val codeFlow = host.subtitleManager.codeFlow
                codeFlow.collect(ShortDramaEventHandler(host, 16))
            }
            18 -> {
                val didChanged = host.viewModel().didChanged
                didChanged.collect(ShortDramaEventHandler(host, 17))
            }
            19 -> {
                val homeMenu = host.currentMenuStateHolder.homeMenu
                homeMenu.collect(ShortDramaEventHandler(host, 18))
            }
            else -> {
                // Every caseIndex outside 0 to 19, negatives included, lands here. An out-of-range
                // index therefore collects actionFlow through ActionFlowCollector instead of
                // failing.
                val flow2 = host.viewModel().actionFlow
                flow2.collect(ActionFlowCollector(host))
            }
        }
    }
}
