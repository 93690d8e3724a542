@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.MutableState

/** The input popup's dismissal: drops the pending reply and text, releases the focus, closes it and tells the room. */
class TalkInputDismiss(
    private val pendingReply: MutableState<Any?>,
    private val pendingText: MutableState<Any?>,
    private val onEvent: Function1<Any?, Unit>,
    private val keyboardFocus: MutableState<Any?>,
    private val closeRequested: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        pendingReply.value = null
        pendingText.value = null
        keyboardFocus.value = false
        closeRequested.value = true
        onEvent(TalkScreenAction.InputDismissed)
    }
}
