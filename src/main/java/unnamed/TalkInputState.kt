@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The talk input's state: whether the keyboard is open, which makes the mode typing. */
class TalkInputState {
    val keyboardOpen: MutableState<Boolean> = mutableStateOf(false)

    fun isKeyboardOpen(): Boolean = keyboardOpen.value

    fun currentMode(): TalkMode = if (keyboardOpen.value) TalkMode.TYPING else TalkMode.IDLE
}
