package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// MenuLoadLambda (the menu's load) is in K1r3Blocks.kt.

/** The menu's reload (kind 9): the entries of its source are loaded again. */
class LaunchLambdas(val kind: Int, completion: Continuation<*>?, val target: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = target as PlayerMenuViewModel
        val source = viewModel.source ?: return
        MenuLoadLambda(source, viewModel, null).invoke(scope)
    }
}
