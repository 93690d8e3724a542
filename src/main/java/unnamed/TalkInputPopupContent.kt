/*
 * Draws the talk input popup: a row with a text field bound to pendingText and a send arrow, sized
 * from a pixel width and reporting its measured height. Focus is mirrored into keyboardFocus and
 * the shared input state, and sending clears the pending text and reply.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.ralromex.core.domain.authgate.model.AuthGate

/** The talk input: a text field of [width] px; send hands the text to onSend and clears it. Its height goes to onHeightChanged. */
class TalkInputPopupContent(
    private val density: Density,
    private val pendingText: MutableState<Any?>,
    private val pendingReply: MutableState<Any?>,
    private val keyboardFocus: MutableState<Any?>,
    private val focus: FocusRequester,
    private val width: Int,
    private val showHint: Boolean,
    private val onHeightChanged: Function1<Any?, Unit>,
    private val inputState: TalkInputState,
    private val inputEnabled: Boolean,
    private val gate: AuthGate,
    private val onSend: Function1<Any?, Unit>,
    private val hint: String,
    private val closeRequested: MutableState<Any?>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeBody(-1296978042, composer, changed) {
        // The text state holds null after a send or a dismissal, and null is shown as an empty
        // field.
        val text = pendingText.value as String? ?: ""
        // width is in pixels and is turned into dp through density. onSizeChanged reports the
        // row's height in pixels each time it changes.
        Row(Modifier.width(with(density) { width.toDp() }).onSizeChanged { onHeightChanged(it.height) }) {
            Box(Modifier.weight(1f)) {
                BasicTextField(
                    text, { pendingText.value = it },
                    Modifier.fillMaxWidth().focusRequester(focus).onFocusChanged {
                        // Both states follow focus. Gaining focus switches TalkInputState's mode
                        // to TYPING, and losing focus switches it back to IDLE.
                        keyboardFocus.value = it.isFocused
                        inputState.keyboardOpen.value = it.isFocused
                    },
                    enabled = inputEnabled,
                )
                if (text.isEmpty() && (showHint || inputEnabled)) Text(hint)
            }
            Text(
                "\u2191",
                Modifier.padding(8.dp).clickable(inputEnabled && text.isNotBlank()) {
                    onSend(text)
                    pendingText.value = null
                    pendingReply.value = null
                },
            )
        }
    }
}
