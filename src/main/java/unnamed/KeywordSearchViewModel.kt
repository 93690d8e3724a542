package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.ListAdapter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The keyword search's parts as SuspendTaskLambda3 kinds 3 to 7 use them: the view model with its
 * searched keywords, the panel that lists them and the collectors between them. Named apart from
 * KeywordViewModel (the download quality setting's view model).
 */

/** Saves and lists the searched keywords in the app's search history preference (newest first, no repeats). */
class KeywordDao(private val store: SearchHistoryStore) {
    fun save(keyword: String) {
        val words = listOf(keyword) + store.history().filter { it != keyword }
        store.preferences.put("pref_searched_word", words.joinToString(",//"))
    }

    fun all(): List<String> = store.history()
}

class KeywordHistory(val dao: KeywordDao)

/** The keyword search: the keyword entered, each search sent on [keywordEvents], the saved keywords in [keywordFlow]. */
class KeywordSearchViewModel(val keywordStore: KeywordHistory) : ViewModel() {
    val keyword = MutableLiveData<String>()
    val keywordEvents = MutableSharedFlow<String>()
    val keywordFlow = MutableStateFlow<List<String>>(emptyList())

    fun reload() {
        keywordFlow.value = keywordStore.dao.all()
    }
}

/** The panel that lists the saved keywords. */
class KeywordPanel {
    val itemsFlow = MutableStateFlow<List<String>>(emptyList())
}

/** Puts each keyword list into the panel (kind 1). */
class KeywordPanelCollector(private val panel: Any?, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (panel as KeywordPanel).itemsFlow.value = value as List<String>
    }
}

/** Hands each list to a list adapter (kind 4). */
class AdapterCollector(private val kind: Int, private val adapter: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (adapter as ListAdapter<Any?, *>).submitList(value as List<Any?>)
    }
}

/** Hands each value to a callback (kinds 2 and 3). */
class CallbackCollector(private val callback: Any?, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (callback as (Any?) -> Any?).invoke(value)
    }
}

/** The detail's load from the repository for [path] (kind 3), as a flow body; nothing shows what it emits, so it completes. */
class RepositoryRequest(
    private val repository: ContentRepositoryImpl,
    private val path: Any?,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = Unit
}

/** Hands each loaded detail to the detail screen as an event (kind 4). */
class DetailCollector(private val viewModel: DetailViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = viewModel.events.emit(value)
}

/** A category page's load from the repository for [path], as a flow body; nothing shows what it emits, so it completes. */
class PageRequest(
    private val repository: ContentRepositoryImpl,
    private val path: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = Unit
}

/** Puts each loaded page into the category's load state (kind 1). */
class PageCollector(private val viewModel: CategoryViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value != null) viewModel.loadState.value = value
    }
}
