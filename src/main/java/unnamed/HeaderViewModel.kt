package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The header bar's view model: the [headerInfo] that the bar shows (null until it is set). */
class HeaderViewModel : ViewModel() {
    val headerInfo = MutableStateFlow<HeaderInfo?>(null)
}
