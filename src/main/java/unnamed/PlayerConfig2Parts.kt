package unnamed

import com.google.android.gms.appset.AppSetIdInfo
import com.ralromex.player.core.domain.model.AdSkipped
import kotlin.coroutines.Continuation

/** PlayerConfig2's app set id callback (kind 17, through TaskHandler 12): the id goes into the ad request tags as "appSetId". */
class ViewCallbackAnonymousInnerClass(private val config: PlayerConfig2, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(info: Any?) {
        val id = (info as AppSetIdInfo).id
        config.vtrTags["appSetId"] = id
    }
}

/**
 * PlayerConfig2's ad event posts, launched in its scope: kind 4 (tracking event 9) posts a click
 * through, kind 5 (skipAd) the skip; each goes out on the player's eventFlow.
 */
class ViewCallbackAnonymousInnerClass2(
    private val config: PlayerConfig2,
    completion: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        CompiledCalls.run(continuation as Continuation<*>) {
            config.eventFlow.emit(if (kind == 4) AdClickThrough else AdSkipped)
        }
}

/** The ad's click through was tracked. */
data object AdClickThrough
