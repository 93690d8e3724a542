/*
 * Three-argument callback whose branch is picked by selector. With selector 0 it keeps a coroutine
 * scope and a SessionGate in the composer's remembered slots, then passes the gate and a root
 * modifier element built from it to the wrapped content block. With any other selector it opens
 * and closes a group and returns the wrapped content as an EnterAnimation.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda

class ComposeLambda5(val content: Any?, val selector: Int) : Lambda<Any?>(3), TripleCallback {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (selector) {
            0 -> {
                val host = p1 as LookaheadHost
                val composer = p2 as CompositionHandle
                (p3 as Number).toInt()
                // Each rememberedValue call reads the next slot. On first composition it returns
                // the empty sentinel, so the new value is built and stored, and later passes get
                // the same scope back.
                var remembered: Any? = composer.rememberedValue()
                val empty = ComposeSentinels.empty
                if (remembered === empty) {
                    remembered = ComposeEffects.createScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(remembered)
                }
                val coroutineScope = remembered as CoroutineScope2
                var gateValue: Any? = composer.rememberedValue()
                // Only the empty sentinel triggers creation, so a different host on a later pass
                // does not rebuild the gate. It keeps the host and scope it first captured.
                if (gateValue === empty) {
                    gateValue = SessionGate(host, coroutineScope)
                    composer.updateRememberedValue(gateValue)
                }
                val sessionGate = gateValue as SessionGate
                (content as ComposableBlock).invoke(
                    sessionGate,
                    SharedTransitionScopeRootModifierElement(sessionGate),
                    composer,
                    6
                )
                return Unit
            }
            else -> {
                val transitionScope = p1 as ContentTransitionScope
                val composer = p2 as CompositionHandle
                (p3 as Number).toInt()
                // The group is opened and closed with nothing composed inside it, so start and end
                // stay paired around the cast.
                composer.startGroup(955869654)
                val enter = content as EnterAnimation
                composer.endGroup(false)
                return enter
            }
        }
    }
}
