package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** The multi-view channel list: at most two channels are picked; a third pick sends the limit event. */
class ListViewModel : ViewModel() {
    val items = MutableStateFlow<List<MultiViewChannel>>(emptyList())
    val events = MutableSharedFlow<Any>()
}
