package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A tab list and the selected tab. */
class TabListViewModel(val items: StateFlow<List<Any?>>) : ViewModel() {
    val selectedTab = MutableStateFlow(0)
}
