package unnamed

import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The effect of emptyListEffect: relaunched when the list turns empty or not, it calls the latest onEmpty when empty. */
class EmptyListEffectLambda(
    private val isEmpty: Boolean,
    private val onEmpty: State<*>,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isEmpty) {
            (onEmpty.value as Function0<*>).invoke()
        }
    }
}
