/*
 * Collects values from several flows and passes each one to a PlayerDetailFragment handler chosen
 * by kind: 0 through 5 map to fixed handlers, and any other kind goes to the resize setting
 * handler. Each value is cast to the type that handler expects, so a value of another type throws
 * ClassCastException. For equality and hashing, each collector is reduced to a function reference
 * naming the fragment and handler. Two collectors for the same fragment and kind therefore compare
 * equal and hash alike.
 */
package unnamed

import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

class PlayerDetailCollector(
    val fragment: PlayerDetailFragment,
    val kind: Int,
) : FlowCollector2<Any?>, FunctionAdapter {

    /**
     * The cast in each branch must match the element type of the flow that this kind is
     * collecting.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val screenState = value as ScreenState
                fragment.onScreenStateCollected(screenState)
            }
            1 -> fragment.onIsFullscreenModeChanged(value as Boolean)
            2 -> fragment.onIsTvingTalkAppVisibleCollected(value as Boolean)
            3 -> fragment.onIsTvingTalkWebVisibleCollected(value as Boolean)
            // This kind goes through a static helper on the fragment rather than an instance
            // method.
            4 -> PlayerDetailFragment.handlePlayerDetailEvent(fragment, value as AuthGateAction2)
            5 -> fragment.onTableTopControllerEventCollected(value as PlayerClickEvent)
            else -> fragment.onResizeSettingCollected(value as ResizeMode)
        }
    }

    override fun equals(other: Any?): Boolean {
        // Only another object that is both a collector and a FunctionAdapter can be equal; the
        // comparison then uses the delegate references alone.
        if (other is FlowCollector2<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * A new reference is built on each call, so equality relies on the references comparing by
     * fragment, owner class, name and signature rather than by identity.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> AdaptedFunctionReference(2, fragment, PlayerDetailFragment::class.java, "onScreenStateCollected",
            "onScreenStateCollected(Lcom/ralromex/player/core/domain/model/ScreenState;)V", 4)
        1 -> AdaptedFunctionReference(2, fragment, PlayerDetailFragment::class.java, "onIsFullscreenModeChanged",
            "onIsFullscreenModeChanged(Z)V", 4)
        2 -> AdaptedFunctionReference(2, fragment, PlayerDetailFragment::class.java, "onIsTvingTalkAppVisibleCollected",
            "onIsTvingTalkAppVisibleCollected(Z)V", 4)
        3 -> AdaptedFunctionReference(2, fragment, PlayerDetailFragment::class.java, "onIsTvingTalkWebVisibleCollected",
            "onIsTvingTalkWebVisibleCollected(Z)V", 4)
        4 -> AdaptedFunctionReference(2, fragment, PlayerDetailFragment::class.java, "onPlayerDetailEventCollected",
            "onPlayerDetailEventCollected(Lcom/ralromex/player_ui/model/PlayerDetailEvent\$UiActionEvent;)V", 4)
        5 -> AdaptedFunctionReference(2, fragment, PlayerDetailFragment::class.java, "onTableTopControllerEventCollected",
            "onTableTopControllerEventCollected(Lcom/ralromex/player_ui/controller/sealed/PlayerClickEvent;)V", 4)
        else -> AdaptedFunctionReference(2, fragment, PlayerDetailFragment::class.java, "onResizeSettingCollected",
            "onResizeSettingCollected(Lcom/ralromex/player/core/domain/model/ResizeMode;)V", 4)
    }

    /**
     * The hash is taken from the same delegate used by equals, so equal collectors hash alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
