package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reloads the detail when the header's section or selected channel changes (kind 2). */
class HeaderEffectBlock(private val viewModel: DetailViewModel, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onIntent(LoadDetail)
}
