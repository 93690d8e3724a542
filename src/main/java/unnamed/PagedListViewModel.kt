package unnamed

import androidx.lifecycle.ViewModel

/** A paged list: the pages loaded so far, by page number. */
class PagedListViewModel(val repository: PagedListRepository, private val code: String) : ViewModel() {
    val loadedPages = LinkedHashMap<Int, Any?>()

    fun currentCode(): String = code
}
