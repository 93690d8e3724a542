package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View model of the live channel list shown beside the player: the listed channels, the category
 * filters above them and whether a load is running.
 */
class LiveListPlayerState : ViewModel() {
    val items = MutableStateFlow<List<Any?>>(emptyList())
    val filters = MutableStateFlow<List<CategoryModel>>(emptyList())
    val loading = MutableStateFlow(false)
}
