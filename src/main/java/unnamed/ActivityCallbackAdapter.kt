/*
 * Adapts a two-argument function reference so that one class can serve several callbacks, with the
 * stored variant choosing which receiver type is cast and which call is made. Variants 0 and 2
 * send a named event with optional parameters through an event tracker. Variant 1 passes an item
 * and its position to a handler. Variants 3 and 4 set an activity's requested orientation from a
 * collected screen state. Variants 5 and 6 launch a controller task on the controller's scope, and
 * variant 7 and every other value hand a web navigation event to a web navigator. Every branch
 * returns Unit, and a receiver or argument of the wrong type makes its cast throw.
 */
package unnamed

import android.app.Activity
import com.ralromex.logger.TvingLog
import com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity
import net.cj.cjhv.gs.tving.presentation.scheme.SchemeBaseActivity
import java.util.Locale
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * The reference parameters go unchanged to AdaptedFunctionReference; only variant is kept here,
 * and it is read on each call.
 */
class ActivityCallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val variant: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val standardMode = ScreenMode.STANDARD
        // -1 is the unspecified value of Activity.requestedOrientation; it stays that way unless a
        // branch below sets 1, which is portrait.
        var orientation = -1
        return when (variant) {
            0 -> {
                val name = p1 as String
                val params = p2 as Map<*, *>?
                EventTracker.sendEvent(receiver as EventTracker, name, params, 4)
                Unit
            }

            1 -> {
                val item = p1 as ListItem
                // The position may arrive as any Number and is narrowed to Int; the handler takes
                // position before item, the reverse of the argument order.
                val position = (p2 as Number).toInt()
                (receiver as PositionedItemHandler).handle(position, item)
                Unit
            }

            2 -> {
                val name = p1 as String
                val params = p2 as Map<*, *>?
                EventTracker.sendEvent(receiver as EventTracker, name, params, 4)
                Unit
            }

            3 -> {
                val state = p1 as ScreenState
                val activity: Activity = receiver as ScaleupIntroActivity
                // Listed models keep the free orientation unless the screen is in the standard mode
                if (state.mode == standardMode || !DeviceModel.isListedModel()) {
                    // Portrait is forced only for a compact state that is not expanded; for
                    // example, an expanded standard-mode state leaves -1 and frees the
                    // orientation.
                    if (!state.isExpanded && ScreenStates.isCompact(state)) {
                        orientation = 1
                    }
                }
                // The orientation is assigned only when it differs, so repeated equal states leave
                // the activity untouched.
                if (activity.requestedOrientation != orientation) {
                    activity.requestedOrientation = orientation
                }
                Unit
            }

            4 -> {
                val state = p1 as ScreenState
                val activity: Activity = receiver as SchemeBaseActivity
                // Applies the same orientation rule as variant 3, preceded by two debug logs
                // naming the activity class and the state.
                TvingLog.d(String.format(Locale.US, ">> %s::onScreenStateCollected()", activity.javaClass.simpleName))
                TvingLog.d("++ onScreenStateCollected() called with: state = $state")
                if (state.mode == standardMode || !DeviceModel.isListedModel()) {
                    if (!state.isExpanded && ScreenStates.isCompact(state)) {
                        orientation = 1
                    }
                }
                if (activity.requestedOrientation != orientation) {
                    activity.requestedOrientation = orientation
                }
                Unit
            }

            5 -> {
                val value = (p1 as TimeValue).value
                val controller = receiver as ScreenController
                // Variants 5 and 6 differ only in the last ControllerTask argument, 2 or 3; the
                // unwrapped time value goes to the task, which is launched on the scope from the
                // controller's scope provider.
                CoroutineLauncher.launch(controller.scopeProvider.scope(), null, null, ControllerTask(controller, value, null, 2), 3)
                Unit
            }

            6 -> {
                val value = (p1 as TimeValue).value
                val controller = receiver as ScreenController
                CoroutineLauncher.launch(controller.scopeProvider.scope(), null, null, ControllerTask(controller, value, null, 3), 3)
                Unit
            }

            7 -> {
                val event = p1 as WebNavigationEvent
                WebNavigator.handle(receiver as WebNavigator, event)
                Unit
            }

            else -> {
                // Any variant outside 0 to 7 lands here and is handled exactly like variant 7.
                val event = p1 as WebNavigationEvent
                WebNavigator.handle(receiver as WebNavigator, event)
                Unit
            }
        }
    }
}
