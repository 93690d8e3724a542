package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A content list's state: the items added so far, the scroll requests and the item actions that
 * its screen collects. [onAction] runs SuspendTaskLambda3 case 20, which applies the action here
 * and then forwards it to [actions].
 */
class ListStateHolder : ViewModel() {
    val selectedItems = MutableStateFlow<List<Any?>>(emptyList())
    val scrollEvents = MutableSharedFlow<Any?>()
    val actions = MutableSharedFlow<Any?>()

    fun onAction(action: ListItemAction) =
        CoroutineLaunch.launch(viewModelScope, null, null, SuspendTaskLambda3(action, this, null, 20), 3)
}
