/*
 * Holds three suspend helpers. One collects view-model events only while the lifecycle is at least
 * STARTED and passes each event to ScreenEventCollector with five state holders. One registers a
 * record with an InputSource, then holds its mutex while it runs an action on a receiver. One
 * consumes restored purchases that the helper answers for, then ends the billing connection.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.android.billingclient.api.Purchase
import com.ralromex.inappbilling.GoogleInAppViewModel
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

suspend fun restoreFromFlow(
    viewModel: LabelSyncViewModel,
    lifecycle: Lifecycle,
    action: ShareLauncher,
    context: Context,
    firstState: StateHolder<Any?>,
    secondState: StateHolder<Any?>,
    thirdState: StateHolder<Any?>,
    fourthState: StateHolder<Any?>,
    fifthState: StateHolder<Any?>,
) {
    viewModel.eventFlow
        .flowWithLifecycle(lifecycle = lifecycle, minActiveState = Lifecycle.State.STARTED)
        .collect(
            ScreenEventCollector(
                action,
                context,
                firstState,
                secondState,
                thirdState,
                fourthState,
                fifthState
            )
        )
}

suspend fun <T, R> lockAndRun(
    coroutineScope: CoroutineScope,
    priority: MutationPriority,
    target: InputSource,
    action: suspend T.() -> R,
    receiver: T,
): R {
    // The !! throws if the scope's context has no MenuTypeEntry element.
    val dispatcherTag = coroutineScope.coroutineContext[MenuTypeEntry]!!
    val context = MutableStateRecord(priority, dispatcherTag)

    // The record is handed to acquire before the mutex is taken.
    target.acquire(context)
    target.mutex.lock()
    try {
        try {
            return receiver.action()
        } finally {
            // Clear the current record only if it is still this one
            target.currentRecord.compareAndSet(context, null)
        }
    } finally {
        // The outer finally releases the mutex even if clearing the record throws.
        target.mutex.unlock(null)
    }
}

suspend fun restorePurchases(
    list: ArrayList<Purchase>,
    model: GoogleInAppViewModel,
    helper: InAppPurchaseHelper,
    orderBase: String
) {
    try {
        list.forEach { purchase ->
            val token = purchase.c()
            // optString returns an empty string for a missing key, so order is never null.
            val order = purchase.c.optString("orderId").ifEmpty { null }.orEmpty()
            val oneTimeResponse = helper.fetchResponse(token, order, orderBase, purchase.c.optString("productId"))
            // A purchase is consumed only when fetchResponse returns a response; a null response
            // leaves it unconsumed.
            if (oneTimeResponse != null) {
                helper.consumePurchase(model, token)
            }
        }
    } finally {
        // This runs after the loop even when a fetch or consume throws, and the exception still
        // propagates.
        model.endConnection()
    }
}
