package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A menu action on a content: 0 plays or resumes it, 1 downloads or deletes it, 2 shares it. */
class MenuActionLambdas(val viewModel: PlayerMenuViewModel, val menu: Any, val action: Any, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val info = menu as MenuInfo
        when (kind) {
            0 -> viewModel.effects.emit(PlayContentEffect(info))
            else -> viewModel.effects.emit(MenuActionEffect(info.mediaCode, action))
        }
    }
}
