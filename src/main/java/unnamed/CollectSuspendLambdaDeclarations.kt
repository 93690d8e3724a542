package unnamed

/**
 * The view-model-scope job of the shorts chain pager (ViewPagerScrollCallback): kind 3 when a drag
 * starts (refreshing on), 4 when the pager is idle again (refreshing off); the kinds are those of
 * [collectSuspend].
 */
class CollectSuspendLambda(
    private val viewModel: ChannelListViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        collectSuspend(kind, viewModel)
    }
}
