package unnamed

/** What the picker screen tells its view model. */
sealed interface PickerEvent

/** The toast was shown: its message is cleared so it does not show again. */
object ToastConsumed : PickerEvent

/** The list settled on [item]. */
data class SelectItemEvent(val item: Any?) : PickerEvent
