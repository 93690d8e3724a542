// The live detail screen's parts that SizeBase's composables call: its sections, actions and the small
// composables drawn in the compiled calling form (an explicit Composer and change flags).
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import net.cj.cjhv.gs.tving.R

/** Runs [content] as a composable group of the caller's composer. */
internal fun composeBody(key: Int, composer: Composer, changed: Int, content: @Composable () -> Unit) {
    composableLambdaInstance(key, true, content).invoke(composer, changed or 1)
}

/** A search suggestion: the text shown beside its icon. */
data class SuggestionItem(val text: String)

/** The tap on a suggestion's icon: hands the suggestion to [onIconClicked]. */
class SuggestionClick(
    private val onIconClicked: (Any?) -> Unit,
    private val item: SuggestionItem,
    private val iconId: Int,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = onIconClicked(item)
}

/** What the live channel detail asks its host to do. */
sealed class LiveChannelAction {
    data object OpenTalk : LiveChannelAction()
    data object OpenSchedule : LiveChannelAction()
    data object Share : LiveChannelAction()
    data class OpenRelated(val channel: LiveChannelDetail, val title: String) : LiveChannelAction()
    data class ShowProgramInfo(val program: LiveProgram, val title: String) : LiveChannelAction()
    data class OpenSectionMore(val section: Section) : LiveChannelAction()
    data class SelectItem(val item: Any?) : LiveChannelAction()
    data class ClickItem(val index: Any?, val item: Any?) : LiveChannelAction()
}

/** The header buttons' taps (kinds 12 talk, 13 schedule, 14 share). */
class ChannelButtonAction(private val onAction: (Any?) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = onAction(
        when (kind) {
            12 -> LiveChannelAction.OpenTalk
            13 -> LiveChannelAction.OpenSchedule
            else -> LiveChannelAction.Share
        },
    )
}

/** The related-content button's tap. */
class RelatedContentAction(
    private val onAction: (Any?) -> Unit,
    private val channel: LiveChannelDetail,
    private val title: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = onAction(LiveChannelAction.OpenRelated(channel, title))
}

/** The program info's tap: asks for the program's detail. */
class ProgramInfoAction(
    private val onAction: (Any?) -> Unit,
    private val program: LiveProgram,
    private val title: String,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) = onAction(LiveChannelAction.ShowProgramInfo(program, title))
}

/** A section's "more" tap. */
class SectionMoreAction(private val kind: Int, private val onAction: (Any?) -> Unit, private val section: Section) : () -> Unit {
    override fun invoke() = onAction(LiveChannelAction.OpenSectionMore(section))
}

/** An item of a section chosen (kinds 22 data section, 23 horizontal section). */
class SectionCallback(private val onAction: (Any?) -> Unit, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) = onAction(LiveChannelAction.SelectItem(p1))
}

/** An item of a data section tapped: its position and the item. */
class SectionItemClick(private val onAction: (Any?) -> Unit, private val kind: Int, private val flag: Byte) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) = onAction(LiveChannelAction.ClickItem(p1, p2))
}

/** Whether a channel's schedule is shown, and under which key. */
sealed interface ScheduleMode

/** A special channel's schedule, looked up by its key. */
data class KeyedSchedule(val key: String) : ScheduleMode

/** No schedule for the channel. */
object NoSchedule : ScheduleMode {
    val INSTANCE get() = this
}

/** Channel type codes. */
object ChannelTypes {
    /** A special channel type (anything but the ordinary channel and the spot channel) has its own schedule. */
    @JvmStatic fun isSpecial(channelType: String): Boolean = channelType != "" && channelType != "CHANNEL" && channelType != "SPOT"
}

/** The live channel detail's load state. */
sealed interface UiState

/** Loaded: [data] is the channel detail. */
class UiStateSuccess(val data: Any?) : UiState

/** Still loading. */
object UiStateLoading : UiState {
    val INSTANCE get() = this
}

/** The screen settings the live detail reads: whether the sections' items are enabled. */
class ScreenSettings(val isEnabled: Boolean)

/** A section of a screen: its type, id, "more" link and items. */
interface Section {
    val type: Enum<*>
    val moreUrl: String?
    val items: List<Any?>
    fun id(): String
}

/** An entry that a section row lists. */
interface SectionEntry

/** A data section's item: its data and the content that data holds. */
class DataSectionItem(val data: SectionData) : SectionEntry

/** The data of a [DataSectionItem]. */
class SectionData(val content: Any?)

/** A section's key in a list; kind tells the key shapes apart. */
data class SectionKey(val id: String, val kind: Int)

/** The "more" button of a section row: shown when [visible], runs [onClick]. */
class MoreButtonSpec(val visible: Boolean, val onClick: () -> Unit)

/** A list of items as the rows and lists take it. */
interface ItemCollection : List<Any?>

private class ListedItems(items: List<Any?>) : ItemCollection, List<Any?> by items

/** Section helpers of the rows. */
object SectionSupport {
    @JvmStatic fun toItemList(list: List<Any?>): ItemCollection = ListedItems(list.toList())

    /** The row's more button: shown when the section has more items than its columns hold, or a more link. */
    @JvmStatic fun moreAction(section: Section, columns: Int, onAction: (Any?) -> Unit): MoreButtonSpec =
        MoreButtonSpec(section.items.size > columns || !section.moreUrl.isNullOrEmpty(), SectionMoreAction(0, onAction, section))
}

/** How many columns a section's grid takes. */
class ColumnCounter(private val columns: Int) {
    fun countFor(item: Any?): Int = columns
}

/** The column count's composition local. */
object ColumnCountLocals {
    @JvmField val current = staticCompositionLocalOf { ColumnCounter(3) }
}

/** The content of a section row's item: the entry, a tap on it chosen as the section's item. */
class SectionRowContent(
    private val columns: Int,
    private val section: Section,
    private val onAction: (Any?) -> Unit,
    private val wide: Boolean,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(item: Any?, composer: Composer, changed: Int) = composeBody(1956855737, composer, changed) {
        Box(Modifier.clickable { onAction(LiveChannelAction.SelectItem(item)) })
    }
}

/** The row key of an item: its position. */
class CarouselItemKey : (Any?, Any?) -> Any? {
    override fun invoke(index: Any?, item: Any?): Any? = index
}

/** Horizontal rows of items. */
object Carousels {
    /** A row under [key] of [items], each drawn by [itemContent]; the more button, if shown, ends it. */
    @JvmStatic fun row(
        key: Any?, items: List<Any?>, itemContent: ComposableLambda, modifier: Modifier?, listState: LazyListState,
        itemKey: ((Any?, Any?) -> Any?)?, contentPadding: Float, spacing: Float, header: Any?, more: MoreButtonSpec?, footer: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composeBody(-1401770032, composer, changed) {
        LazyRow(modifier ?: Modifier, listState, horizontalArrangement = Arrangement.spacedBy(spacing.dp)) {
            itemsIndexed(items, key = itemKey?.let { k -> { i: Int, item: Any? -> k(i, item) ?: i } }) { _, item -> itemContent.invoke(item, androidx.compose.runtime.currentComposer, 0) }
            if (more != null && more.visible) {
                item { Text(androidx.compose.ui.res.stringResource(R.string.more_see), Modifier.clickable { more.onClick() }) }
            }
        }
    }

    /** A pager over [items] (its pages repeat them), each drawn by [itemContent]; the more button, if shown, follows. */
    @JvmStatic fun pager(
        spacing: Float, title: Any?, items: List<Any?>, itemContent: ComposableLambda, modifier: Modifier?, beyondPages: Int, header: Any?,
        contentPadding: Float, pagerState: androidx.compose.foundation.pager.PagerState, startIndex: Int, more: MoreButtonSpec?,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeBody(-1981900119, composer, changed) {
        Column(modifier ?: Modifier) {
            if (title is BandTitle) Text(title.text)
            androidx.compose.foundation.pager.HorizontalPager(pagerState, pageSpacing = spacing.dp) { page ->
                if (items.isNotEmpty()) itemContent.invoke(items[page % items.size], androidx.compose.runtime.currentComposer, 0)
            }
            if (more != null && more.visible) Text(androidx.compose.ui.res.stringResource(R.string.more_see), Modifier.clickable { more.onClick() })
        }
    }
}

/** A label's size in dp, packed as DpSize. */
class SizeSpec(val packedSize: Long) {
    constructor(code: Int) : this(code.toLong())
}

/** The live detail's labels and the theme provider. */
object Labels {
    /** The corner mark of a spot channel's thumbnail. */
    @JvmStatic fun CornerMark(changed: Int, defaults: Int, composer: Composer, modifier: Modifier, color: Any?) =
        composeBody(-1890156447, composer, changed) { Box(modifier.background(Color.Red)) }

    @JvmStatic fun ColorProvider(colors: ThemeColors, content: ComposableLambda, composer: Composer, changed: Int) =
        AppTheme.theme(colors, null, null, content, composer, changed)

    /** The wide badge under a thumbnail. */
    @JvmStatic fun WideLabel(modifier: Modifier, selected: Boolean, size: SizeSpec, color: Any?, composer: Composer, changed: Int, defaults: Int) =
        badge(modifier, size, composer, changed)

    /** The narrow badge under a thumbnail. */
    @JvmStatic fun NarrowLabel(modifier: Modifier, selected: Boolean, size: SizeSpec, color: Any?, composer: Composer, changed: Int, defaults: Int) =
        badge(modifier, size, composer, changed)

    private fun badge(modifier: Modifier, size: SizeSpec, composer: Composer, changed: Int) =
        composeBody(-378325779, composer, changed) { Box(modifier.size(DpSize(DpSizes.width(size.packedSize).dp, DpSizes.height(size.packedSize).dp)).background(Color.Red)) }
}

/** Icon codes of a label resource URL. */
object IconCodes {
    @JvmStatic fun hasIcon(resourceUrl: String): Boolean = IconResources.ICONS.containsKey(resourceUrl)
    @JvmStatic fun iconRes(resourceUrl: String): Int = IconResources.ICONS[resourceUrl] ?: 0
    @JvmStatic fun description(resourceUrl: String): String? = if (hasIcon(resourceUrl)) resourceUrl else null
}

/** The label icons by code; no code has an icon of its own yet. */
object IconResources {
    @JvmField val ICONS: Map<String, Int> = emptyMap()
}

/** The colour themes. */
enum class ColorTheme { DARK }

object ThemeDefaults {
    @JvmField val DEFAULT = ColorTheme.DARK
}

/** The colour set of each theme. */
object SchemeFactory {
    val INSTANCE get() = this
    fun schemeFor(theme: ColorTheme): ThemeColors = ThemeColors.DARK
}

/** The themed content: runs the content lambda inside the theme. */
class ThemedContentBody(private val content: ComposableContent, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        content.invoke(composer, changed and 14)
    }
}

/** A text line with a leading label. */
object LabeledText {
    @JvmStatic fun Show(
        label: String?, text: String, style: TextStyle, modifier: Modifier, maxLines: Int, overflow: Int, color: Long, fontSize: Long,
        spacing: androidx.compose.ui.unit.TextUnit, softWrap: Boolean, letterSpacing: Long, showDivider: Boolean, lineHeight: Long, onClick: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composeBody(-1268111449, composer, changed) {
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            if (label != null) Text(label, style = style, color = Color(color.toULong()))
            Text(text, style = style, color = Color(color.toULong()))
        }
    }
}

/** The program's summary and detail, with its schedule; a tap runs [onInfo]. */
object LiveProgramInfo {
    @JvmStatic fun Section(summary: String?, detail: String?, schedule: ScheduleMode, onInfo: (Any?) -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
        composeBody(-1268111450, composer, changed) {
            Column(modifier.clickable { onInfo(schedule) }) {
                if (summary != null) Text(summary)
                if (detail != null) Text(detail)
            }
        }
}

/** The kinds of loading placeholder. */
enum class LoadingKind { FULL }

object Placeholders {
    /** A loading indicator over the whole area. */
    @JvmStatic fun Loading(kind: LoadingKind, composer: Composer, changed: Int) = composeBody(441548283, composer, changed) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}

/** The settings screen's content inside the theme: the option groups. */
class SettingsContent(private val onOptionChanged: (Any?) -> Unit, private val options: OptionLists, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        SizeBase.OptionGroupList(options, 0L, onOptionChanged, Modifier, composer, 0)
    }
}

/** The header layouts. */
enum class HeaderLayout { COMPACT }

object ComposableSupport {
    /** A screen header with its title. */
    @JvmStatic fun Header(title: String, style: HeaderLayout, centered: Boolean, composer: Composer, changed: Int, defaults: Int) =
        composeBody(-2072708022, composer, changed) {
            Box(Modifier.fillMaxWidth(), contentAlignment = if (centered) Alignment.Center else Alignment.CenterStart) { Text(title) }
        }
}

/** A section's header: its title row; a tap runs [onHeaderClick] with the section. */
object LayoutParts {
    @JvmStatic fun SectionHeader(section: Section, index: Int, listState: LazyListState, onHeaderClick: (Any?) -> Unit, flags: Int, composer: Composer, changed: Int, defaults: Int) =
        composeBody(171999136, composer, changed) {
            Box(Modifier.fillMaxWidth().clickable { onHeaderClick(section) })
        }
}

/** The fling used by the item lists. */
object ScrollDefaults {
    @JvmField val FLING: Any? = null
}

/** Scrolls of an item list: what is left after [listState] has scrolled. */
class ListScrollCallback(private val listState: LazyListState, private val kind: Int) {
    fun onScroll(available: Offset): Offset = if (listState.canScrollForward || listState.canScrollBackward) Offset.Zero else available
}

/** The nested scroll of an item list, through its [ListScrollCallback]. */
class ListNestedScroll(private val callback: ListScrollCallback) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = callback.onScroll(Offset.Zero)
}

/** The item list's items: the title, then each item; a tap runs [onItemClick] with it. */
class TitledListItems(private val kind: Int, private val items: ItemCollection, private val title: String, private val onItemClick: (Any?) -> Unit) :
    (androidx.compose.foundation.lazy.LazyListScope) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        scope.item { Text(title) }
        scope.items(items.size) { i -> Box(Modifier.fillMaxWidth().clickable { onItemClick(items[i]) }) { Text(items[i].toString()) } }
    }
}

/** The live detail's sections. */
object LiveSections {
    /** A section as one horizontal row of its items; [more] ends the row when shown. */
    @JvmStatic fun HorizontalSection(
        section: Section, index: Int, key: SectionKey, enabled: Boolean, onItem: (Any?) -> Unit, header: Any?, more: MoreButtonSpec,
        title: Any?, padding: Any?, spacing: Any?, footer: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = composeBody(-812438086, composer, changed) {
        LazyRow(Modifier.fillMaxWidth()) {
            itemsIndexed(section.items) { _, item -> Box(Modifier.clickable(enabled) { onItem(item) }) }
            if (more.visible) item { Text(androidx.compose.ui.res.stringResource(R.string.more_see), Modifier.clickable { more.onClick() }) }
        }
    }
}
