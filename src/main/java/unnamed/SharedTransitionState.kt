/*
 * Holds a shared-element match state whose target entry and clip bounds provider live in Compose
 * mutable state, so readers see updates. advance moves to the idle state once the target element's
 * layout coordinates are attached. configureActiveMatch passes timing to the transition and then
 * records the new target. The state always reports itself completed, returns itself for every
 * event, and exposes the clip provider through getConfig and setConfig.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

internal class SharedTransitionState(
    val scope: ParallelTask,
    values: SharedElementEntry,
    clipPathInWindow: BoundsProvider,
): MatchState() {
    private val targetState =
        mutableStateOf(values)
    val clipShape =
        mutableStateOf(clipPathInWindow)

    override fun advance(): MatchState? {
        val sharedElement = scope
        boundsOf(
            sharedElement.positionState.value.offsetBy(sharedElement.offsetState.value),
            sharedElement.sizeState.value,
        )

        val endState = targetState.value
        val element = endState.element
        element.boundsHolder().current.value
        element.boundsHolder()
        val coordinates = element.layoutInfo().node.coordinates
        // Only attached coordinates lead to idle; unattached ones mean the child content did not
        // use the modifier, which is reported below.
        if (coordinates != null) {
            ColorUtils.convertPosition(coordinates.rootPosition())
            return IdleMatchState
        }
        EnumValidator.throwIllegalState(
            "Error: Uninitialized LayoutCoordinates. Please make sure when using the SharedTransitionScope composable function, the modifier passed to the child content is being used, or use SharedTransitionLayout instead."
        )
        // Reached only if the report above returns instead of throwing.
        return null
    }

    override fun configureActiveMatch(
        playbackSession: PlaybackSession,
        target: SharedElementEntry,
        finalStartTimeNanos: Long,
        lastFrameTimeNanos: Long,
        timeToSparseKeyframe: Long,
    ): MatchState {
        val state =
            targetState
        // This is compared before the assignment below so the transition learns whether the target
        // really differs; afterwards it would always be false.
        val targetChanged =
            targetState.value != target
        ScreenContent.updateTransition(
            scope,
            finalStartTimeNanos,
            lastFrameTimeNanos,
            timeToSparseKeyframe,
            targetChanged,
        )
        state.value = target
        return this
    }

    override fun getConfig(): BoundsProvider {
        return clipShape.value
    }

    override fun setConfig(config: BoundsProvider) {
        clipShape.value = config
    }

    override fun onEvent(entry: SharedElementEntry): MatchState? {
        return this
    }

    override fun getTransition(): ParallelTask {
        return scope
    }

    override fun isCompleted(): Boolean {
        return true
    }
}
