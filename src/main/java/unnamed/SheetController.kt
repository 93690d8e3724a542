package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.mutableStateOf

/**
 * A screen's bottom sheet: the material3 [sheetState] it animates with, and whether the screen
 * shows it. The sheet's buttons take it off through [dismiss]; a coroutine hides it animated
 * through [hide].
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetController(val sheetState: SheetState) {
    val isShown = mutableStateOf(false)

    suspend fun hide() {
        sheetState.hide()
        isShown.value = false
    }

    /** The sheet's state, as the visibility effect follows it. */
    fun currentState(): SheetState = sheetState

    fun dismiss(result: Any? = null) {
        isShown.value = false
    }
}
