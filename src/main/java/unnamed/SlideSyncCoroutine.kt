/*
 * Suspends to call animateTo with startValue and the current value when the two bounds differ;
 * when they are equal and a download request exists, it may launch a sync block.
 */
package unnamed

suspend fun slideSyncCoroutine(
    startValue: Float,
    endValue: Float,
    viewModel: AnimatableState,
    target: ItemDescriptor,
) {
    if (startValue != endValue) {
        viewModel.animateTo(startValue, (viewModel.current as AnimatedValue).value)
    }
    if (startValue == endValue) {
        val downloadRequest = viewModel.downloadRequest
        if (downloadRequest != null) {
            val value = (viewModel.currentTarget as AnimatedValue).value
            // The launch is skipped only when both currentTarget and current already equal target;
            // if either differs, a TargetSyncBlock runs in the view model's scope.
            if (!(value == target && (viewModel.current as AnimatedValue).value == target)) {
                SuspendRunner.run(
                    viewModel.scope, TargetSyncBlock(viewModel, target, downloadRequest, null, 1),
                )
            }
        }
    }
}
