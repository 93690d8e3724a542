package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Creates the coroutine body that publishes the item carried by [notification]:
 * variant 0 goes to [Mediators.systemMediatorInternal], any other to [Mediators.userMediatorInternal].
 */
fun PlaylistEmitSuspend(notification: Notification2, variant: Int): suspend CoroutineScope.() -> Unit =
    when (variant) {
        0 -> {
            {
                // Throws ClassCastException unless variant 0 is paired with a NotifyFanAdded
                // notification.
                Mediators.systemMediatorInternal.emit(listOf((notification as NotifyFanAdded).a))
            }
        }
        else -> {
            {
                // Any nonzero variant requires a NotifyFanDeleted notification, or the cast
                // throws.
                Mediators.userMediatorInternal.emit(listOf((notification as NotifyFanDeleted).a))
            }
        }
    }
