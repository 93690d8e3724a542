package unnamed

import androidx.compose.ui.graphics.Color

/** Whether the send button can send, and its tint. */
sealed class SendButtonState {
    /** The tint, as a packed colour. */
    abstract fun tintColor(composer: Composer): Long
}

/** Sending is possible. */
object SendEnabled : SendButtonState() {
    override fun tintColor(composer: Composer): Long = Color.Red.value.toLong()
}

/** Nothing to send. */
object SendDisabled : SendButtonState() {
    override fun tintColor(composer: Composer): Long = Color.Gray.value.toLong()
}
