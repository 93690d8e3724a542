package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The selected page of a pager screen. */
class PageIndexViewModel : ViewModel() {
    val selectedIndex = MutableStateFlow(0)
}
