package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The mode a compose screen shows: the channel [code] and the [category] tab its arguments name. */
data class ScreenMode(val code: String?, val category: String?)

/** A compose screen's arguments: the "CODE" and "CATEGORY" of its fragment's arguments. */
data class ScreenArgs(val code: String?, val category: String?) {
    fun toScreenMode(): ScreenMode = ScreenMode(code, category)

    companion object {
        @JvmStatic
        fun from(arguments: Bundle?): ScreenArgs = ScreenArgs(arguments?.getString("CODE"), arguments?.getString("CATEGORY"))
    }
}

/** The view model of a compose screen fragment: the [screenMode] that its arguments set (null until set). */
class ComposeScreenViewModel : ViewModel() {
    @JvmField
    val screenMode = MutableStateFlow<ScreenMode?>(null)
}
