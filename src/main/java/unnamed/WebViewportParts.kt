// The holders that WebViewportCoroutine's kinds read: the shared event stream, the paged loaders and
// their sources, the scroll controllers and the selection view models.
package unnamed

import android.view.View
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The app-wide event stream that kind 0 collects. */
object SharedEvents {
    val flow = MutableSharedFlow<Any?>(extraBufferCapacity = 16)
}

/** Takes the shared events together with the index it was registered under. */
interface IndexedEventTarget {
    fun onIndexedEvent(index: Int, event: Any?)
}

/** Hands each collected event to [target] with [index]. */
class IndexedEventCollector(private val index: Int, private val target: IndexedEventTarget) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = target.onIndexedEvent(index, value)
}

/** The context that view updates run in. */
object UiContexts {
    val main get() = Dispatchers.Main
}

/** Keeps [view]'s bottom padding at [bottomPadding] plus the system bars' bottom inset. */
class ViewUpdateTask(private val view: View, private val bottomPadding: Int, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        ViewCompat.setOnApplyWindowInsetsListener(view) { target, insets ->
            target.updatePadding(bottom = bottomPadding + insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }
        ViewCompat.requestApplyInsets(view)
        return Unit
    }
}

/** Pages of a list chosen by code; the fetch returns the page as a boxed Result. */
interface CodePageRepository {
    fun fetchByCode(page: Int, pageSize: Int, continuation: Continuation<*>, code: String): Any?
}

class CodePageLoader(val repository: CodePageRepository, val code: String, val pageSize: Int)

/** Pages of the recently watched list. */
interface RecentPageRepository {
    fun fetchPage(page: Int, pageSize: Int, continuation: Continuation<*>): Any?
}

class RecentPageLoader(val repository: RecentPageRepository)

/** Pages of a list narrowed by a filter. */
interface FilteredPageRepository {
    fun fetchFiltered(page: Int, filterId: String, pageSize: Int, continuation: Continuation<*>): Any?
}

class FilteredPageLoader(val repository: FilteredPageRepository, val filterId: String)

/** Pages of a category's list. */
interface CategoryPageRepository {
    fun fetchCategoryPage(page: Int, categoryId: String, continuation: Continuation<*>): Any?
}

class CategoryPageLoader(val repository: CategoryPageRepository, val categoryId: String)

/** The pages of the list with [code], given the pages already loaded before [page]. */
interface PagedListRepository {
    fun observePage(page: Int, earlierPages: List<Any?>, code: String): Flow<Any?>
}

/** A paged list: the pages loaded so far, by page number. */
class PagedListViewModel(val repository: PagedListRepository, private val code: String) : ViewModel() {
    val loadedPages = LinkedHashMap<Int, Any?>()

    fun currentCode(): String = code
}

/** Stores each value of page [page]'s flow in [host]. */
class PageResultHandler(private val page: Int, completion: Continuation<*>?, private val host: PagedListViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        host.loadedPages[page] = value
    }
}

/** The host of a pager, scrolled to a page by kind 3. */
class PagerHost(val pagerState: PagerState)

/** Reported when a list's position nears its end or returns to the top. */
sealed interface ListScrollEvent
object NearEndReached : ListScrollEvent
object TopReached : ListScrollEvent

/** A tab row's list, scrolled to the selected tab with the standard animation. */
class TabScrollController(val scrollState: LazyListState)

/** A list scrolled to an item with its own animation. */
class ListScrollController(val scrollState: LazyListState, val animationSpec: AnimationSpec<Float>)

/** The selected page of a pager screen. */
class PageIndexViewModel : ViewModel() {
    val selectedIndex = MutableStateFlow(0)
}

/** A tab list and the selected tab. */
class TabListViewModel(val items: StateFlow<List<Any?>>) : ViewModel() {
    val selectedTab = MutableStateFlow(0)
}

/** The index of the first visible item (0 when none is laid out). */
fun LazyListLayoutInfo.firstVisibleIndex(): Int = visibleItemsInfo.firstOrNull()?.index ?: 0

object ScrollAnimations {
    /** Scrolls [state] by [items] items of the first visible item's size, animated with [spec]. */
    @JvmStatic fun animateBy(state: LazyListState, items: Int, spec: AnimationSpec<Float>, completion: Continuation<*>): Any? {
        val itemSize = state.layoutInfo.visibleItemsInfo.firstOrNull()?.size ?: 0
        @Suppress("UNCHECKED_CAST")
        return (suspend { state.animateScrollBy((items * itemSize).toFloat(), spec) })
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Float>)
    }
}

/** PagerState.scrollToPage with the caller's own continuation. */
fun PagerState.scrollToPage(page: Int, continuation: Continuation<*>): Any? {
    @Suppress("UNCHECKED_CAST")
    return (suspend { scrollToPage(page) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
