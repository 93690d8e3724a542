package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** Reads the stored search words (the DI's SearchHistoryReader over the app's SearchHistoryStore). */
class SearchHistoryReader(val store: SearchHistoryStore, val kind: Int)

/** The search screen's history source. */
class SearchHistoryRepository(val source: SearchHistoryReader)

/**
 * The search screen's view model as DI case 26 builds it: the words searched before, in
 * [history]; a removed word reaches the screen through [refreshHistory].
 */
class MediaMenuViewModel(val repository: SearchHistoryRepository) : ViewModel() {
    val history = MutableStateFlow<List<String>>(emptyList())

    init {
        refreshHistory()
    }

    fun refreshHistory() {
        history.value = repository.source.store.history()
    }
}
