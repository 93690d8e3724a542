package unnamed

import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds

// Waits until the observed scroll values stay unchanged for 100 ms, then hands them to the handler
fun scrollToEpisodeSuspend(
    scrollController: ScrollController,
    pairedState: PairedListState,
    selectedIdx: Int,
    coordinator: ScrollCoordinator,
    animator: OffsetAnimator,
    containerHeightPx: Int,
    totalCount: Int,
    settings: ScrollSettings
): suspend TaskScope.() -> Unit = {
    val lastValue = Ref.ObjectRef<Any?>()
    val snapshots = androidx.compose.runtime.d.m(SnapshotReader(24, scrollController, pairedState))
    val settled = FlowOperators.debounced(snapshots, 100.milliseconds)
    FlowOperators.collectEach(
        settled,
        SettledScrollHandler(
            scrollController, pairedState, selectedIdx, coordinator, animator,
            lastValue, containerHeightPx, totalCount, settings, null
        )
    )
}
