package unnamed

import kotlin.math.min

/**
 * Settles the dragged progress: hides and stops when the snap offset is zero,
 * otherwise animates the current value to the snap offset.
 */
internal suspend fun settleProgress(
    state: TalkCaptureActionController,
    target: Float,
    endMs: Float,
    hideState: HideableState,
    stopProgress: () -> Unit,
    velocity: Float,
) {
    val useCase = state.TalkMessageComposer
    state.stompManager = false
    // Clamps the start so it never exceeds the end value passed to the snap computation.
    val startMs = min(target, endMs)
    val dragPosition = TalkUiHelper.computeSnapOffset(
        current = useCase.provideCurrentTime(),
        targetStartValue = startMs,
        targetEndValue = endMs,
        progressFractionValue = velocity,
    )
    // A zero snap offset means nothing to animate toward: the control is hidden and progress
    // stopped instead.
    if (dragPosition == 0f) {
        hideState.hide()
        stopProgress()
    } else {
        // Fixed 200 ms tween toward the snap offset.
        val progressAnimationSpec = ActionLookup.tweenSpec(
            durationMillis = 200,
        )

        val animationEndStatus = ProgressUpdateLambda(state, 0)
        AnimationHelper.animateTo(
            animatable = useCase.provideCurrentTime(),
            targetValue = dragPosition,
            parameter = progressAnimationSpec,
            callback = animationEndStatus,
        )
    }
}
