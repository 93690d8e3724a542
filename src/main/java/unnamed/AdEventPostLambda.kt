package unnamed

import com.ralromex.player.core.domain.model.AdSkipped
import kotlin.coroutines.Continuation

/**
 * PlayerConfig2's ad event posts, launched in its scope: kind 4 (tracking event 9) posts a click
 * through, kind 5 (skipAd) the skip; each goes out on the player's eventFlow.
 */
class AdEventPostLambda(
    private val config: PlayerConfig2,
    completion: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        CompiledCalls.run(continuation as Continuation<*>) {
            config.eventFlow.emit(if (kind == 4) AdClickThrough else AdSkipped)
        }
}
