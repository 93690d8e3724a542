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

/**
 * The player's error codes as ChannelCards.buildErrorInfo reads them: the codes are Media3's
 * playback error codes (PlaybackException.errorCode, as text); each maps to itself, with no
 * sub codes. A code missing here becomes "99(<raw>)" in buildErrorInfo.
 */
class ErrorCodeMapping(@JvmField val subCodes: Map<String, String>, @JvmField val defaultCode: String?)

object ErrorMessages {
    @JvmField
    val byCode: Map<String, ErrorCodeMapping> = PlaybackErrorCodes.all.associate { code ->
        code.toString() to ErrorCodeMapping(emptyMap(), code.toString())
    }
}

/** The text of each player error code: Media3's name of the playback error. */
object ErrorTexts {
    @JvmField
    val byCode: Map<String, String> = PlaybackErrorCodes.all.associate { code ->
        code.toString() to androidx.media3.common.PlaybackException.getErrorCodeName(code)
    }
}

/** Media3's playback error codes (PlaybackException.ERROR_CODE_*). */
internal object PlaybackErrorCodes {
    @JvmField
    val all: List<Int> = listOf(
        androidx.media3.common.PlaybackException.ERROR_CODE_UNSPECIFIED,
        androidx.media3.common.PlaybackException.ERROR_CODE_REMOTE_ERROR,
        androidx.media3.common.PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW,
        androidx.media3.common.PlaybackException.ERROR_CODE_TIMEOUT,
        androidx.media3.common.PlaybackException.ERROR_CODE_FAILED_RUNTIME_CHECK,
        androidx.media3.common.PlaybackException.ERROR_CODE_IO_UNSPECIFIED,
        androidx.media3.common.PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
        androidx.media3.common.PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT,
        androidx.media3.common.PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE,
        androidx.media3.common.PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS,
        androidx.media3.common.PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND,
        androidx.media3.common.PlaybackException.ERROR_CODE_IO_NO_PERMISSION,
        androidx.media3.common.PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED,
        androidx.media3.common.PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE,
        androidx.media3.common.PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED,
        androidx.media3.common.PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED,
        androidx.media3.common.PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED,
        androidx.media3.common.PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED,
        androidx.media3.common.PlaybackException.ERROR_CODE_DECODER_INIT_FAILED,
        androidx.media3.common.PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED,
        androidx.media3.common.PlaybackException.ERROR_CODE_DECODING_FAILED,
        androidx.media3.common.PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES,
        androidx.media3.common.PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED,
        androidx.media3.common.PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED,
        androidx.media3.common.PlaybackException.ERROR_CODE_AUDIO_TRACK_WRITE_FAILED,
        androidx.media3.common.PlaybackException.ERROR_CODE_DRM_UNSPECIFIED,
        androidx.media3.common.PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED,
        androidx.media3.common.PlaybackException.ERROR_CODE_DRM_PROVISIONING_FAILED,
        androidx.media3.common.PlaybackException.ERROR_CODE_DRM_CONTENT_ERROR,
        androidx.media3.common.PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED,
        androidx.media3.common.PlaybackException.ERROR_CODE_DRM_DISALLOWED_OPERATION,
        androidx.media3.common.PlaybackException.ERROR_CODE_DRM_SYSTEM_ERROR,
        androidx.media3.common.PlaybackException.ERROR_CODE_DRM_DEVICE_REVOKED,
        androidx.media3.common.PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED,
    )
}

/**
 * The history filter's tab row (ChannelCards' filter tabs): [selectedIndex] is marked, a tap on tab
 * i calls [onSelect] with i. The tabs shown are the ones handed in [tabs] (pairs of a value and a
 * string resource, or plain texts); none are handed by the filter row, which passes null.
 */
fun UiUnits.TabRow(
    selectedIndex: Int,
    modifier: Modifier,
    tabs: List<*>?,
    containerColor: Any?,
    indicator: Any?,
    spacing: Float,
    onSelect: Function1<*, *>,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    val entries = tabs.orEmpty()
    @Suppress("UNCHECKED_CAST")
    val select = onSelect as (Int) -> Any?
    val content: @androidx.compose.runtime.Composable () -> Unit = {
        // A row with no tabs shows nothing (Material's tab row divides its width by the tab count).
        if (entries.isNotEmpty()) androidx.compose.material3.TabRow(selectedTabIndex = selectedIndex.coerceIn(0, maxOf(entries.size - 1, 0)), modifier = modifier) {
            entries.forEachIndexed { index, tab ->
                androidx.compose.material3.Tab(selected = index == selectedIndex, onClick = { select(index) }, text = {
                    val second = (tab as? Pair<*, *>)?.second
                    androidx.compose.material3.Text(
                        if (second is Int) androidx.compose.ui.res.stringResource(second) else (second ?: tab).toString(),
                    )
                })
            }
        }
    }
    androidx.compose.runtime.internal.composableLambdaInstance(-1371640617, true, content).invoke(composer, changed)
}

/** The empty wish list's explore button (kind 6): the screen hears ExploreClicked, as the other empty categories send it. */
class ExploreClickHandler(private val onEvent: Function1<*, *>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (onEvent as (Any?) -> Any?).invoke(ExploreClicked)
    }
}
