package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The more-bands screen's overlay: shown while [visible], over the band in [item]. */
class BandsAnimationState {
    val visible: MutableState<Boolean> = mutableStateOf(false)
    val item: MutableState<Any?> = mutableStateOf(null)
}
