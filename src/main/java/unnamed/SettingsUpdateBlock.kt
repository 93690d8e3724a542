package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * What StateMachineLambda2's kinds work with: a setting's change (kind 0), the player controls they
 * hide (kinds 4 and 5), the multi-view channel list (kind 11) and the sort request (kinds 15, 16).
 */

/** Hands a setting's new value to its setter (kind 0 runs it through SettingsRepository.applySetting). */
class SettingsUpdateBlock(
    completion: Continuation<*>?,
    private val repository: SettingsRepository,
    private val setter: (Any?) -> Any?,
    private val value: Boolean,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = setter(value)
}
