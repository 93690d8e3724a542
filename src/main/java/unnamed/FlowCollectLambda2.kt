package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Collects one of the fragment's flows, chosen by [index], into the matching
 * [ShortsPlayerEventHandler].
 */
class FlowCollectLambda2(
    private val fragment: ShortsFragment,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Each index runs one collection that suspends until that flow completes or the calling scope
     * is cancelled, so every index needs its own coroutine. The scope parameter is never read.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // From index 4 on, the collector number is one less than the index, because index 3 uses
        // collectLatest and takes no ShortsPlayerEventHandler. Keep the two numberings in step when
        // adding branches.
        when (index) {
            0 -> (fragment.sharedViewModel as SharedViewModel).navigationFlow.collect(ShortsPlayerEventHandler(fragment, 0))
            1 -> fragment.windowInsetsStateProvider.insetsState.collect(ShortsPlayerEventHandler(fragment, 1))
            2 -> AppEventBus.events.collect(ShortsPlayerEventHandler(fragment, 2))
            // collectLatest cancels the running CollectLatestAction as soon as a new item list
            // arrives, so only the newest list is ever fully handled.
            3 -> fragment.viewModel.itemsFlow.collectLatest(CollectLatestAction(fragment, null))
            4 -> fragment.viewModel.pageFlow.collect(ShortsPlayerEventHandler(fragment, 3))
            // combine emits nothing until both flows have emitted at least once. After that it
            // emits again whenever either flow changes.
            5 -> combine(
                fragment.viewModel.uiStateFlow,
                fragment.screenStateProvider.screenState,
                SwipeRefreshLockTransform(),
            )
                .distinctUntilChanged()
                .collect(ShortsPlayerEventHandler(fragment, 4))
            6 -> fragment.sharedViewModel.stateFlow.collect(ShortsPlayerEventHandler(fragment, 5))
            7 -> snapshotFlow { fragment.currentMenuStateHolder.homeMenu.value }.collect(ShortsPlayerEventHandler(fragment, 6))
            8 -> fragment.viewModel.pendingUrl.collect(ShortsPlayerEventHandler(fragment, 7))
            9 -> fragment.viewModel.actionEvents.collect(ShortsPlayerEventHandler(fragment, 8))
            10 -> fragment.viewModel.toastEvents.collect(ShortsPlayerEventHandler(fragment, 9))
            11 -> fragment.sharedViewModel.visibilityFlow.collect(ShortsPlayerEventHandler(fragment, 10))
            12 -> fragment.sharedViewModel.scrollFlow.collect(ShortsPlayerEventHandler(fragment, 11))
            13 -> fragment.viewModel.positionFlow.collect(ShortsPlayerEventHandler(fragment, 12))
            14 -> fragment.sharedViewModel.messageEvents.collect(ShortsPlayerEventHandler(fragment, 13))
            15 -> fragment.sharedViewModel.errorEvents.collect(ShortsPlayerEventHandler(fragment, 14))
            16 -> fragment.sharedViewModel.selectionFlow.collect(ShortsPlayerEventHandler(fragment, 15))
            17 -> fragment.sharedViewModel.modeFlow.collect(ShortsPlayerEventHandler(fragment, 16))
            18 -> fragment.sharedViewModel.loadingFlow.collect(ShortsPlayerEventHandler(fragment, 17))
            19 -> fragment.viewModel.playlistItems.collect(ShortsPlayerEventHandler(fragment, 18))
            20 -> fragment.currentTopRouteHolder.topRoute.collect(ShortsPlayerEventHandler(fragment, 19))
            21 -> fragment.viewModel.bannerFlow.collect(ShortsPlayerEventHandler(fragment, 20))
            22 -> fragment.sharedViewModel.refreshFlow.collect(ShortsPlayerEventHandler(fragment, 21))
            23 -> fragment.viewModel.shareEvents.collect(ShortsPlayerEventHandler(fragment, 22))
            else -> fragment.viewModel.playEvents.collect(ShortsPlayerEventHandler(fragment, 23))
        }
    }
}

/**
 * The combine of case 5: refreshing is locked while the view model holds the lock and the screen is
 * covered (full screen or picture-in-picture), as ShortsFragment.updatePagerState reads the same
 * pair; ShortsPlayerEventHandler 4 disables the swipe refresh while this is true.
 */
class SwipeRefreshLockTransform : suspend (Boolean, ScreenState) -> Boolean {
    override suspend fun invoke(locked: Boolean, screenState: ScreenState): Boolean = locked && screenState.isCovered
}
