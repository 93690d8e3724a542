/*
 * A no-argument function whose behaviour is chosen by mode, with target, firstArg and secondArg
 * cast to whatever that mode needs. Mode 0 passes a string pair to a callback, mode 1 scales a
 * duration by a float ratio, mode 2 drives a StateController from its status, and mode 3 removes
 * two listeners from a compose view. Modes 4 to 7, and any other value, forward the captured
 * values to static helpers in the com.braze packages and return what those helpers return.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import com.braze.models.inappmessage.IInAppMessage
import org.json.JSONObject

class DispatchingLambda2(
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val mode: Int,
) : () -> Any? {

    /**
     * Takes the text first but stores it as firstArg, so callers can pass the string ahead of the
     * target.
     */
    constructor(text: String, target: Any?, secondArg: Any?, mode: Int) : this(target, text, secondArg, mode)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val mode = this.mode
        val secondArg = this.secondArg
        val firstArg = this.firstArg
        val target = this.target
        return when (mode) {
            0 -> {
                val callback = target as (Any?) -> Any?
                val key = firstArg as String
                // secondArg may be null; in that case it reaches the pair as an empty string.
                val value = secondArg as String?
                callback(StringPair(key, value ?: ""))
                Unit
            }
            1 -> {
                val total = target as SnapshotFloatValue
                val current = firstArg as SnapshotFloatValue
                val duration = secondArg as WritableValue
                // Guards the division, so a total of 0 gives 0L. Otherwise, current 30, total 120
                // and duration 4000 give round(0.25 × 4000) = 1000.
                if (total.currentValue() == 0.0f) {
                    0L
                } else {
                    MathUtils.roundToLong(current.currentValue() / total.currentValue() * (duration.value as Number).toLong())
                }
            }
            2 -> {
                val controller = target as StateController
                val states = secondArg as ToggleStates
                val active = states.active
                val id = firstArg as String
                val status = controller.status.value as ControllerStatus
                // Any status other than idle or failed follows enabledFlag. Idle or failed clears
                // shown, active and pending, then restarts the controller with id and deactivates
                // it.
                if (status != IdleStatus && status != FailedStatus) {
                    if (controller.enabledFlag.value as Boolean) {
                        active.value = true
                        controller.activate()
                    } else {
                        active.value = false
                        controller.deactivate()
                    }
                } else {
                    val shown = states.shown
                    shown.value = false
                    active.value = false
                    states.pending.value = false
                    controller.restart(id)
                    controller.deactivate()
                }
                Unit
            }
            3 -> {
                val view: View = target as AbstractComposeView
                val listener = firstArg as ComposeAttachListener
                val poolListener = secondArg as PoolReleaseListener
                view.removeOnAttachStateChangeListener(listener)
                PoolingListeners.holderOf(view).listeners.remove(poolListener)
                Unit
            }
            4 -> com.braze.events.d.a(target as com.braze.events.d, firstArg as Class<*>, secondArg)
            5 -> com.braze.requests.e.a(target as com.braze.requests.e, secondArg as IInAppMessage, firstArg as String)
            6 -> com.braze.communication.e.a(target as com.braze.requests.util.d, firstArg as Map<*, *>, secondArg as JSONObject)
            7 -> com.braze.requests.e.a(target as com.braze.requests.e, secondArg as com.braze.models.response.c, firstArg as String)
            else -> com.braze.storage.o1.a(target as Context, firstArg as String, secondArg as String)
        }
    }
}
