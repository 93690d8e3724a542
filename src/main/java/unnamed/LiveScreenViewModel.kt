package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** The live screen's view model: the actions its screen dispatches, in order. */
class LiveScreenViewModel : ViewModel() {
    val actions: MutableSharedFlow<BookmarkAction> = MutableSharedFlow(extraBufferCapacity = 16)

    fun dispatch(action: BookmarkAction) {
        viewModelScope.launch { actions.emit(action) }
    }
}
