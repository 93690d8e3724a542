package unnamed

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * Runs the stored callback one second later if the counter is positive and the flag is off; the
 * flag is checked only before the wait.
 */
class DelayedCallbackAction(
    private val owner: UiStateHolder,
    private val currentAccountProvider: CounterState,
    private val onPurchase: ValueState,
) {
    suspend fun invoke() {
        if (currentAccountProvider.intValue() <= 0 || (owner.flagState as MutableStateValue).value as Boolean) return
        delay(1000L.milliseconds)
        // The callback is read after the delay so the latest one is invoked.
        val callback = onPurchase.value as () -> Unit
        callback.invoke()
    }
}
