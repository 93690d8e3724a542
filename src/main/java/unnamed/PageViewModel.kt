package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** Case 61: the main page's pop-ups over the web view pages' values; showPopUp() asks the page to show its pop-up. */
class PageViewModel(@JvmField val valueDelegate: ValueDelegate) : ViewModel() {
    @JvmField val popUpRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun showPopUp() {
        viewModelScope.launch { popUpRequests.emit(Unit) }
    }
}
