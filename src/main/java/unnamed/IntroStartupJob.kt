package unnamed

import kotlinx.coroutines.CoroutineScope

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
