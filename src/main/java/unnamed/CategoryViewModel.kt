package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralromex.core.data.remote.source.ContentDetailRemoteDataSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A category's content list: its page, selection, sort, query, message, dialog and error state,
 * and the actions and item events that its screen collects. Each method runs its body as a
 * SuspendTaskLambda3 case (22 to 29) in the view model's scope.
 */
class CategoryViewModel(
    val repository: ContentDetailRemoteDataSource,
    val tracker: ActionTracker,
    val errorMapper: Mapper,
    val screenInfo: Any?,
) : ViewModel() {

    /** Maps a load failure to the error the screen shows, or null to show the failure itself. */
    fun interface Mapper {
        fun map(error: Throwable): Any?
    }

    val messageState = MutableStateFlow<Any?>(null)
    val selectedItems = MutableStateFlow<List<Any?>>(emptyList())
    val selectedContent = MutableStateFlow<Any?>(null)
    val actions = MutableSharedFlow<Any?>()
    val itemEvents = MutableSharedFlow<Any?>()
    val query = MutableStateFlow("")
    val selectedIndex = MutableStateFlow(-1)
    val loadState = MutableLiveData<Any>()
    val errorState = MutableStateFlow<ListErrorState?>(null)
    val sortState = MutableStateFlow<Any?>(null)
    val dialogState = MutableLiveData<Any?>()

    fun loadPage(path: String) = run(this, path, 22)

    fun showMessage(message: Any?) = run(this, message, 23)

    /** Case 24 takes the action as its owner and this view model as its argument. */
    fun onAction(action: Any?) = run(action, this, 24)

    fun selectContent(content: Any?) = run(this, content, 25)

    fun sendItem(item: Any?) = run(this, item, 26)

    fun showError(error: Throwable) = run(this, error, 27)

    fun updateSort(option: Any?) = run(this, option, 28)

    fun showDialog(dialog: Any?) = run(this, dialog, 29)

    private fun run(owner: Any?, argument: Any?, caseId: Int) =
        CoroutineLaunch.launch(viewModelScope, null, null, SuspendTaskLambda3(owner, argument, null, caseId), 3)
}
