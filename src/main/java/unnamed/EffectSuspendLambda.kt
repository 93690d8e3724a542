package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A view model's effect task by kind: 18 sends the live menu's effect (a link to open) to its
 * screen through LiveMenuViewModel.uiEvents; kind 22 (a Braze auth failure handed to the main view
 * model) and kind 4 (a controller's updates) show nothing further, so they complete.
 */
class EffectSuspendLambda private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : suspend (CoroutineScope) -> Unit {
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) : this(kind, first, second)

    constructor(first: Any?, completion: Continuation<*>?, kind: Int) : this(kind, first, null)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 18) {
            (first as LiveMenuViewModel).uiEvents.emit(second)
        }
    }
}
