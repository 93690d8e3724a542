package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/** The remembered-state step that compiled composables take with their composer. */
object ComposeStateSupport {
    /** Compose's rememberUpdatedState: one state remembered at this point of the composition, set to [value] each time it runs. */
    @JvmStatic
    fun <T> rememberUpdatedState(value: T, composer: Composer): State<T> {
        var remembered = composer.rememberedValue()
        if (remembered === Composer.Empty) {
            remembered = mutableStateOf(value)
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val state = remembered as MutableState<T>
        state.value = value
        return state
    }
}
