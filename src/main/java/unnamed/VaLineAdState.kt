package unnamed

import androidx.compose.runtime.mutableStateOf

/** The VA line ad band's place on screen: visible while at least half of it shows on a resumed screen (updateVisibility). */
class VaLineAdState {
    val visible = mutableStateOf(false)
}
