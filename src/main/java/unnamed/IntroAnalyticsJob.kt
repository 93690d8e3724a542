package unnamed

import kotlinx.coroutines.CoroutineScope

/** The analytics job the home view model starts between its two startup jobs (kind 29). */
class IntroAnalyticsJob(val viewModel: IntroViewModel, val tracker: AnalyticsTracker2, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
