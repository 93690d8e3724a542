package unnamed

import kotlinx.coroutines.CoroutineScope

/** The home screen's check once the player has closed (kind 23); the popup view model holds nothing to load here, so it completes. */
class ViewModelCoroutine(val viewModel: DarkPatternPopUpViewModel, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
