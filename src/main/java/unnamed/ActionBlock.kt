package unnamed

import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one bridge action of a web page (a plan purchase, restore or purchase-info query) with the
 * screen's bridge handler, in the screen's lifecycle scope (ReceiverEventAdapter kinds 7-9, 26 and 28
 * build it as kind 21).
 */
class ActionBlock(
    private val action: WebBridgeAction,
    private val handler: BillingWebBridge,
    private val activity: AppCompatActivity,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handler.handleAction(action, activity)
    }
}
