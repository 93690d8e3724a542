// The home intro view model's content store and the jobs it starts when it is built.
package unnamed

import kotlinx.coroutines.CoroutineScope

/** The content lists kept for a screen, grouped by [cluster]. */
class ContentStore(val cluster: MultiCaseLambda2? = null)

/**
 * One of the two jobs the home view model starts on creation: kind 0 loads the provisioning (the
 * home's logo and top menus) into its provisioningResult; kind 1 loads nothing here.
 */
class IntroStartupJob(val viewModel: IntroViewModel, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            val result = runCatching { viewModel.provisionRepository.loadProvisioning() }
            result.exceptionOrNull()?.let { com.ralromex.logger.TvingLog.e(it) }
            viewModel.provisioningResult.value = result
        }
    }
}

/** The analytics job the home view model starts between its two startup jobs (kind 29). */
class IntroAnalyticsJob(val viewModel: IntroViewModel, val tracker: AnalyticsTracker2, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** The image host that relative image paths are joined to, from the environment's server settings, beside a screen's content store. The app's AuthStateManager (SignInStateRefresher) is one: IntroViewModel's dependencies slot. */
interface DefaultScheduleConfigSource : ScheduleConfigSource {
    val contentStore: ContentStore
    val serverConfig: ServerConfig

    override fun getConfig(): String = serverConfig.getImageBaseUrl()
}
