// The parts that ChannelCards' composables call: the download menu's rows, the wish history grid's effects and
// content, the shorts call-to-action buttons' handlers and icon, and the list bottom padding that screens share.
package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R

/** A download menu row's tap: hands its action to onAction. */
class ClickDispatch(private val kind: Int, private val onAction: (DownloadMenuAction) -> Unit, private val action: DownloadMenuAction) : () -> Unit {
    override fun invoke() = onAction(action)
}

/** The download menu's rows, one per action. */
class MenuListContent(private val kind: Int, private val menuItems: List<*>, private val onAction: (DownloadMenuAction) -> Unit) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(menuItems) { action ->
            ChannelCards.MenuItem(action as DownloadMenuAction, onAction, androidx.compose.runtime.currentComposer, 0)
        }
    }
}

/** An activity laid out for wide screens (more grid columns). */
interface WideLayoutActivity

/** Whether the grid shows its last item. */
class GridStateDerivation(private val gridState: LazyGridState, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        val info = gridState.layoutInfo
        val last = info.visibleItemsInfo.lastOrNull() ?: return false
        return last.index >= info.totalItemsCount - 1
    }
}

/** Once the grid shows its end, asks the latest load-more callback for the next page. */
class ScrollStateEffect(private val onLoadMore: State<*>, private val reachedEnd: State<*>, completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (reachedEnd.value as Boolean) (onLoadMore.value as (Any?) -> Any?).invoke(Unit)
    }
}

/** Tells the latest scroll callback whether the grid is scrolling, while the grid is composed. */
class ScrollObserver(private val onScroll: State<*>, private val scope: CoroutineScope, private val gridState: LazyGridState, private val kind: Int) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effect: DisposableEffectScope): DisposableEffectResult {
        val job = scope.launch { snapshotFlow { gridState.isScrollInProgress }.collect { (onScroll.value as (Any?) -> Any?).invoke(it) } }
        return effect.onDispose { job.cancel() }
    }
}

/** Keeps the grid's place: back to the top when asked to reset, else at the last first-visible item once loaded. */
class ScrollRestoreEffect(
    private val gridState: LazyGridState,
    private val items: List<*>,
    private val resetScroll: Boolean,
    private val isLoading: Boolean,
    private val lastIndex: MutableIntState,
    private val onEvent: State<*>,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isLoading) return
        if (resetScroll) {
            gridState.scrollToItem(0)
            lastIndex.intValue = -1
        } else if (lastIndex.intValue in items.indices) {
            gridState.scrollToItem(lastIndex.intValue)
        }
        lastIndex.intValue = gridState.firstVisibleItemIndex
    }
}

/** A bottom padding the lists keep clear (the mini player's or the bottom bar's). */
data class PaddingInfo(val bottom: Float)

/** The screens' shared layout flows. */
object LayoutFlows {
    @JvmField val bottomPaddingFlow: MutableStateFlow<PaddingInfo> = MutableStateFlow(PaddingInfo(0f))
}

/** The wish history grid: one item per wished content; a tap sends the item click. */
class GridContent(
    private val kind: Int,
    private val items: List<*>,
    private val selectedIds: Set<*>,
    private val onEvent: Function1<*, *>,
    private val isEditMode: Boolean,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(items.size) { index ->
            val item = items[index] as WishHistoryItem
            ChannelCards.WishItem(
                item, isEditMode, item in selectedIds, { (onEvent as (Any?) -> Any?).invoke(HistoryWishIntent.ItemClick(item)) }, null,
                androidx.compose.runtime.currentComposer, 0,
            )
        }
    }
}

/** The filter tabs' choice: selects the chosen content type. */
class FilterSelectHandler(private val onEvent: Function1<*, *>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(filter: Any?) {
        (onEvent as (Any?) -> Any?).invoke(HistoryWishIntent.SelectFilter(filter as ContentType3))
    }
}

/** The empty list: nothing is loading or scrolling, so the latest callbacks hear that once. */
class EmptyStateEffect(private val onLoadMore: State<*>, private val onScroll: State<*>, completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (onScroll.value as (Any?) -> Any?).invoke(false)
    }
}

/** The compact card's semantics: a button. */
class SemanticsBlock(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.Button
    }
}

/** A shorts call-to-action's tap: hands its button to onClick. */
class CtaClickHandler(private val onClick: Function1<*, *>, private val button: ShortsButton, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (onClick as (Any?) -> Any?).invoke(button)
    }
}

/** The ripple shown while a button is pressed. */
fun PressIndication(kind: Int): Indication = ripple()

/** The call-to-action's arrow, sized by the button's style. */
object CtaIcons {
    @JvmStatic fun StyleIcon(size: Any?, color: Long, modifier: Modifier?, composer: Composer, changed: Int) =
        composeBody(1820000001, composer, changed) {
            Icon(
                painterResource(R.drawable.ic_arrow_right), null, (modifier ?: Modifier).size(if (size == SmallSize.INSTANCE) 12.dp else 16.dp),
                Color(color.toULong()),
            )
        }
}

/**
 * The history filter row's tab tap (kind 16): the tab at the tapped index names its filter, which
 * goes to onTabSelected unless it is already the selected one.
 */
class TabSelectHandler(
    private val tabs: List<*>,
    private val selected: Any?,
    private val onTabSelected: Function1<*, *>,
    private val kind: Int,
) : (Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int) {
        val filter = (tabs.getOrNull(index) as Pair<*, *>?)?.first ?: return
        if (filter !== selected) {
            (onTabSelected as (Any?) -> Any?).invoke(filter)
        }
    }
}
