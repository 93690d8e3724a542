// The parts that ButtonComposables' composables call: the sheet callback's lambdas, the tags and badges of the
// band items, the band sections' headers and item contents, and the player's unlock button.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/** Keeps the value the sheet was opened with. */
class StateCallbackLambda(private val onChange: Function1<*, *>, private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}

/** The sheet callback: keeps the value; while the sheet is visible it also hands it to the state callback. */
class ToggleLambda(private val toggleState: MutableState<Any?>, private val stateCallback: Function1<*, *>, private val visible: Boolean) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        toggleState.value = value
        if (visible) (stateCallback as (Any?) -> Any?).invoke(value)
    }
}

/** The sheet's dismissal: hands the kept value to onChange and clears it. */
class SheetDismissLambda(private val kind: Int, private val onChange: Function1<*, *>, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        val value = state.value
        state.value = null
        (onChange as (Any?) -> Any?).invoke(value)
    }
}

/** Shows or hides the sheet as [visible] asks; once hidden, the latest dismiss callback runs. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class SheetEffectLambda(
    private val visible: Boolean,
    private val sheetState: SheetState,
    private val onDismiss: State<*>,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (visible) {
            sheetState.show()
        } else if (sheetState.isVisible) {
            sheetState.hide()
            (onDismiss.value as Function0<*>).invoke()
        }
    }
}

/** A text block in the theme (the input sheet's inspection preview). */
class ThemedTextContent(private val text: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeBody(-908890524, composer, changed) { Text(text) }
}

/** Restarts ButtonComposables.relatedContentImage. */
class RelatedImageRestart(private val imageUrl: String?, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ButtonComposables.relatedContentImage(imageUrl, composer, ComposeDimens.updateChangedFlags(changed or 1))
}

/** Back closes the input sheet's dialog. */
class BackPressLambda(private val controller: DialogController?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        controller?.dismiss()
    }
}

/** A band item's tags. */
object TagViews {
    /** The viewing grade's badge of [gradeCode] (a CPTG code); none for other codes. */
    @JvmStatic fun gradeTag(changed: Int, composer: Composer, modifier: Modifier?, gradeCode: String?) {
        when (AdultGrade.values().firstOrNull { it.code == gradeCode }) {
            AdultGrade.ALL -> GradeBadges.allBadge(changed, composer, modifier, null)
            AdultGrade.OVER_SEVEN -> GradeBadges.age7Badge(changed, composer, modifier, null)
            AdultGrade.OVER_TWELVE -> GradeBadges.age12Badge(changed, composer, modifier, null)
            AdultGrade.OVER_FIFTEEN -> GradeBadges.age15Badge(changed, composer, modifier, null)
            AdultGrade.OVER_NINETEEN -> GradeBadges.age19Badge(changed, composer, modifier, null)
            null -> Unit
        }
    }

    /** The start and end labels, where present. */
    @JvmStatic fun labelTags(changed: Int, composer: Composer, modifier: Modifier?, startLabel: String?, endLabel: String?) =
        composeBody(1538722869, composer, changed) {
            Row(modifier ?: Modifier) {
                if (!startLabel.isNullOrEmpty()) Text(startLabel)
                if (!endLabel.isNullOrEmpty()) Text(endLabel)
            }
        }

    /** The item's status, where present; highlighted when [selected]. */
    @JvmStatic fun statusTag(changed: Int, composer: Composer, modifier: Modifier?, status: String?, selected: Boolean) =
        composeBody(1538808367, composer, changed) {
            if (!status.isNullOrEmpty()) Text(status, modifier ?: Modifier, fontWeight = if (selected) androidx.compose.ui.text.font.FontWeight.Bold else null)
        }
}

/** A progress of [position] in [duration]. */
data class ProgressValue(val position: Int, val duration: Int)

/** A band item's badges and progress. */
object BadgeViews {
    /** The badges that [flags] turn on: original, exclusive, free and new. */
    @JvmStatic fun badges(flags: BadgeFlags, modifier: Modifier?, style: TextStyle?, composer: Composer, changed: Int, defaults: Int) =
        composeBody(1538722870, composer, changed) {
            val c = androidx.compose.runtime.currentComposer
            Row(modifier ?: Modifier) {
                if (flags.original) GradeBadges.originalBadge(0, c, null, null)
                if (flags.only) GradeBadges.exclusiveBadge(0, c, null, null)
                if (flags.free || flags.totalFree) GradeBadges.freeBadge(0, c, null, null)
                if (flags.newEpisode) GradeBadges.newBadge(0, c, null, null)
            }
        }

    /** The badge flags of a content's label (none without a label). */
    @JvmStatic fun badgeState(label: com.ralromex.core.domain.home.model.LabelVo?, free: Boolean, mask: Int): BadgeFlags {
        val l = label ?: com.ralromex.core.domain.home.model.LabelVo()
        return BadgeFlags(
            l.isOriginal, l.isOnly, l.isNewEpisode, l.isQuickVod, free, l.isTotalFree, l.isPartialFree, l.isSubtitle, l.isDubbing,
            l.isGrade18, l.isGrade19, l.isTvod, false, false, mask,
        )
    }

    /** A thin bar of the watched part. */
    @JvmStatic fun progressBar(progress: ProgressValue, modifier: Modifier?, shape: Shape, height: Float, composer: Composer, changed: Int, defaults: Int) =
        composeBody(1538722871, composer, changed) {
            val fraction = if (progress.duration > 0) (progress.position.toFloat() / progress.duration).coerceIn(0f, 1f) else 0f
            LinearProgressIndicator({ fraction }, (modifier ?: Modifier).fillMaxWidth().height(if (height > 0f) height.dp else 2.dp))
        }
}

/** The badges a content code can show, in the order the badge composable reads them. */
enum class ContentBadgeType(val code: String) {
    ALL("CPTG0100"), AGE_7("CPTG0200"), AGE_12("CPTG0300"), AGE_15("CPTG0400"), AGE_19("CPTG0500"),
    EXCLUSIVE("EXCLUSIVE"), ORIGINAL("ORIGINAL"), FREE("FREE"), NEW("NEW"), NONE(""),
}

/** Mappings from content codes and band sections to what the screens show. */
object ContentMappers {
    @JvmStatic fun parseBadgeType(code: String): ContentBadgeType = ContentBadgeType.values().firstOrNull { it.code == code } ?: ContentBadgeType.NONE

    /** The band's "more" button: shown when the band has a title; a tap hands the band's header to [onItemClick]. */
    @JvmStatic fun clickHandler(section: ItemListState, sectionIndex: Int, onItemClick: Function1<*, *>?): MoreButtonSpec =
        MoreButtonSpec(onItemClick != null && !section.header.title.isNullOrEmpty()) { (onItemClick as ((Any?) -> Any?)?)?.invoke(section.header) }
}

/** Finds a band section's position among the screen's sections. */
fun interface SectionIndexer {
    fun indexOf(section: ItemListState): Int
}

object SectionLocals {
    /** None provided: every section counts as the first. */
    @JvmField val LOCAL: ProvidableCompositionLocal<SectionIndexer> = staticCompositionLocalOf { SectionIndexer { 0 } }
}

/** The band sections' headers: the band's title; a tap hands the position to onPageChange. */
object SectionViews {
    @JvmStatic fun pagerHeader(section: ItemListState, position: Int, pagerState: PagerState, onPageChange: Function1<*, *>?, flags: Int, composer: Composer, changed: Int, defaults: Int) =
        header(section, position, onPageChange, composer, changed)

    @JvmStatic fun listHeader(section: ItemListState, position: Int, listState: LazyListState, onPageChange: Function1<*, *>?, flags: Int, composer: Composer, changed: Int, defaults: Int) =
        header(section, position, onPageChange, composer, changed)

    private fun header(section: ItemListState, position: Int, onPageChange: Function1<*, *>?, composer: Composer, changed: Int) =
        composeBody(-2036811035, composer, changed) {
            val title = section.header.title
            if (!title.isNullOrEmpty()) Text(title, Modifier.clickable { (onPageChange as ((Any?) -> Any?)?)?.invoke(position) })
        }
}

/** A band's title as its row or pager shows it; kind tells the title styles apart. */
data class BandTitle(val text: String, val kind: Int)

/** A band pager's page: the item; a tap hands it to onItemClick. */
class PagerItemLambda(private val sectionIndex: Int, private val section: ItemListState, private val onItemClick: Function1<*, *>?, private val expanded: Boolean) :
    Function3<Any?, Composer, Int, Unit> {
    override fun invoke(item: Any?, composer: Composer, changed: Int) = composeBody(-1981900118, composer, changed) {
        Box(Modifier.fillMaxWidth().clickable { (onItemClick as ((Any?) -> Any?)?)?.invoke(item) }) { Text(item.toString()) }
    }
}

/** A band row's item; a tap hands it to onItemClick. */
class RowItemLambda(private val section: ItemListState, private val sectionIndex: Int, private val expanded: Boolean, private val onItemClick: Function1<*, *>?, private val kind: Int) :
    Function3<Any?, Composer, Int, Unit> {
    override fun invoke(item: Any?, composer: Composer, changed: Int) = composeBody(-1401770033, composer, changed) {
        Box(Modifier.clickable { (onItemClick as ((Any?) -> Any?)?)?.invoke(item) }) { Text(item.toString()) }
    }
}

/** The player's screen lock, as its controls reach it. */
fun interface PlayerLockControl {
    fun unlock()
}

object PlayerLocals {
    @JvmField val LOCAL: ProvidableCompositionLocal<PlayerLockControl> = staticCompositionLocalOf { error("PlayerLocals.LOCAL is not provided") }
}

/** The unlock button's tap. */
class UnlockClickLambda(private val controller: PlayerLockControl, private val kind: Int) : () -> Unit {
    override fun invoke() = controller.unlock()
}

/** The thumbnail's overlay: the title. */
class ThumbnailOverlayLambda(private val title: String?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeBody(822195361, composer, changed) { if (title != null) Text(title) }
}

/** Text that shrinks to fit its lines. */
object AutoText {
    @JvmStatic fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, weight: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composeBody(-242702424, composer, changed) {
        Text(
            text, modifier ?: Modifier, androidx.compose.ui.graphics.Color(color.toULong()), maxLines = maxLines, softWrap = softWrap,
            overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis, style = style ?: TextStyle.Default,
        )
    }
}

/** A player control's icon. */
object PlayerControlIcons {
    /** The item's icon in [tint]. */
    @JvmStatic fun drawIcon(
        item: PlayerControlItem, selected: Boolean, enabled: Boolean, modifier: Modifier?, tint: Long, large: Boolean, outlined: Boolean,
        animated: Boolean, compact: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) = composeBody(113246647, composer, changed) {
        androidx.compose.material3.Icon(
            androidx.compose.ui.res.painterResource(item.iconRes), androidx.compose.ui.res.stringResource(item.titleRes), modifier ?: Modifier,
            androidx.compose.ui.graphics.Color(tint.toULong()),
        )
    }
}

/** A thumbnail: its image, overlay and badges; a tap runs [onClick]. */
object ThumbnailViews {
    @JvmStatic fun thumbnail(
        spec: ThumbnailSpec, onClick: Function0<*>, modifier: Modifier?, width: Float, background: Long, description: String?,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeBody(822195362, composer, changed) {
        Box((modifier ?: Modifier).clickable { onClick.invoke() }) {
            coil.compose.AsyncImage(spec.title, description, Modifier.fillMaxWidth())
            if (spec.showOverlay) spec.overlay?.invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
}

/** The search results: one row per result; a tap hands it to [onItemClick], and reaching the end loads more. */
@Composable
fun SearchResultContent(result: Any?, onLoadMore: () -> Unit, onItemClick: (Any?) -> Unit, modifier: Modifier?) {
    val items = result as? List<*> ?: emptyList<Any?>()
    androidx.compose.foundation.lazy.LazyColumn(modifier ?: Modifier) {
        items(items.size) { index ->
            Box(Modifier.fillMaxWidth().clickable { onItemClick(items[index]) }) { Text(items[index].toString()) }
        }
        item { androidx.compose.runtime.LaunchedEffect(items.size) { if (items.isNotEmpty()) onLoadMore() } }
    }
}

/** The content container's layout: every child measured in the container's constraints and placed at its top start. */
object ContentMeasurePolicy : androidx.compose.ui.layout.MeasurePolicy {
    override fun androidx.compose.ui.layout.MeasureScope.measure(
        measurables: List<androidx.compose.ui.layout.Measurable>,
        constraints: androidx.compose.ui.unit.Constraints,
    ): androidx.compose.ui.layout.MeasureResult {
        val placeables = measurables.map { it.measure(constraints) }
        val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
        val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
        return layout(width.coerceAtLeast(constraints.minWidth), height.coerceAtLeast(constraints.minHeight)) {
            placeables.forEach { it.place(0, 0) }
        }
    }
}
