package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupPositionProvider

// The live band items that createStyledLayer builds besides Ranking and OnAirEvent.
data class FilterTextItem(override val data: LiveData) : TitledDataHolder2
data class FilterTextItem2(override val data: LiveData) : TitledDataHolder2
data class FilterTextItem3(override val data: LiveData) : TitledDataHolder2
data class FilterTextItem4(override val data: LiveData) : TitledDataHolder2

/** A measured value as the server sends it: its key, label, kind, unit, its values by index and the previous day's value. */
data class StatResponse(
    val key: String,
    val label: String,
    val type: String,
    val unit: String,
    val values: List<String>,
    val previousDayValue: String,
)

/** One value of a [StatResponse], ready to show. */
data class StatItem(
    val key: String,
    val label: String,
    val type: String,
    val unit: String,
    val value: String,
    val previousDayValue: String,
)

/** Developer settings that the screens can show; [isEnabled] follows the developer mode switch. */
class DevSettings(val isEnabled: State<Boolean>)

/** The developer settings of the composition; null where none are provided. */
val LocalDevSettings = compositionLocalOf<DevSettings?> { null }

enum class LabelChipStyle { Accent }

/** A small rounded label. */
@Composable
fun LabelChip(text: String, style: LabelChipStyle) {
    val colors = LocalAppColors.current
    val background = when (style) {
        LabelChipStyle.Accent -> colors.accent
    }
    Text(
        text = text,
        color = colors.textPrimary,
        fontSize = 10.sp,
        maxLines = 1,
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(background)
            .padding(horizontal = 4.dp, vertical = 2.dp),
    )
}

object OverlayDefaults {
    /** The overlay's size, 200dp by 48dp, as packed [DpSize] bits (width in the upper half). */
    val ContentSize: Long = (200f.toRawBits().toLong() shl 32) or (48f.toRawBits().toLong() and 0xffffffffL)
}

/** The point of the anchor that an overlay is placed at. */
enum class AnchorAlignment { TopCenter }

/** The point of the overlay that is placed on the anchor's point. */
enum class OverlayAlignment { BottomCenter }

/**
 * Places a popup so that its [overlayAlignment] point sits on the anchor's [anchorAlignment] point,
 * moved by [offset] (two packed pixel ints, x in the upper half). [contentSize] (packed [DpSize])
 * stands for the popup's size until the popup is measured.
 */
class OverlayPositionProvider(
    val anchorAlignment: AnchorAlignment,
    val overlayAlignment: OverlayAlignment,
    val contentSize: Long,
    val offset: Long,
    val density: Density,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val size = if (popupContentSize.width > 0 && popupContentSize.height > 0) {
            popupContentSize
        } else {
            val dpSize = DpSizeBits.fromPacked(contentSize)
            with(density) { IntSize(dpSize.width.roundToPx(), dpSize.height.roundToPx()) }
        }
        val anchorX: Int
        val anchorY: Int
        when (anchorAlignment) {
            AnchorAlignment.TopCenter -> {
                anchorX = anchorBounds.left + anchorBounds.width / 2
                anchorY = anchorBounds.top
            }
        }
        val x: Int
        val y: Int
        when (overlayAlignment) {
            OverlayAlignment.BottomCenter -> {
                x = anchorX - size.width / 2
                y = anchorY - size.height
            }
        }
        return IntOffset(x + (offset shr 32).toInt(), y + (offset and 0xffffffffL).toInt())
    }
}

/** Unpacks a [DpSize] from its packed bits. */
private object DpSizeBits {
    fun fromPacked(bits: Long): DpSize =
        DpSize(Dp(Float.fromBits((bits shr 32).toInt())), Dp(Float.fromBits((bits and 0xffffffffL).toInt())))
}

/** The positions of the bands on the screen, by band id. */
class BandPositions(private val ids: List<String>) {
    /** The band's position, or -1 when the band is not on the screen. */
    fun positionOf(band: BandModel): Int = ids.indexOf(band.id)
}

val LocalBandPositions = staticCompositionLocalOf { BandPositions(emptyList()) }

/** True where the band layouts take the 600dp screen width as the wide breakpoint. */
val LocalCheckScreenWidth = staticCompositionLocalOf { false }

/** True when the window is of the expanded width class (840dp and wider). */
@Composable
fun isExpandedWindow(): Boolean = windowSizeOf(LocalConfiguration.current.screenWidthDp) == WindowSize.Expanded

object BandItemDefaults {
    val HorizontalPadding = 16.dp
    val ItemSpacing = 8.dp
    val WideItemSpacing = 12.dp
    val WideItemSize = DpSize(200.dp, 112.dp)
}

/** The item size, row padding and spacing of a band's item row. */
data class BandItemLayout(val itemSize: DpSize, val contentPadding: PaddingValues, val itemSpacing: Dp)

/** A band's title; a click reports the band's [index]. */
@Composable
fun BandHeader(band: MultiBand, index: Int, listState: LazyListState, onClick: (Int) -> Unit) {
    Text(
        text = band.title,
        color = LocalAppColors.current.textPrimary,
        fontSize = 16.sp,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(index) }
            .padding(horizontal = BandItemDefaults.HorizontalPadding),
    )
}

/** A horizontal row of a band's items; a click reports the item's index. */
@Composable
fun <T> BandRow(
    titleProvider: () -> String,
    items: List<T>,
    itemContent: @Composable (T) -> Unit,
    modifier: Modifier,
    state: LazyListState,
    itemSpacing: Dp,
    contentPadding: PaddingValues,
    onItemClick: (Int) -> Unit,
) {
    LazyRow(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
    ) {
        itemsIndexed(items) { index, item ->
            Box(Modifier.clickable { onItemClick(index) }) {
                itemContent(item)
            }
        }
    }
}

/** A band's items, without empty entries. */
fun List<*>.toRowItems(): List<Any> = filterNotNull()

/** One item of a band row, in the layout's item size, with the item's title. */
@Composable
fun BandItemCard(item: Any, band: MultiBand, position: Int, layout: BandItemLayout, onClick: (Int) -> Unit) {
    val colors = LocalAppColors.current
    Column(
        Modifier
            .size(layout.itemSize)
            .clip(RoundedCornerShape(4.dp))
            .background(colors.cardBackground),
    ) {
        if (item is TitledItem) {
            Text(
                text = item.title,
                color = colors.textPrimary,
                fontSize = 12.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(8.dp),
            )
        }
    }
}

/** The item click of a band row: reports the clicked index to [onClick]. */
fun bandItemClick(band: MultiBand, position: Int, onClick: (Int) -> Unit): (Int) -> Unit = { index -> onClick(index) }

/** A named value read from the server's JSON: the entry's [index], its [value] and the [keys] it is known by. */
data class JsonEntry(val index: String, val value: String, val keys: List<String>) {
    companion object {
        private val entries = mutableListOf<JsonEntry>()

        /** The entries registered so far. */
        @JvmStatic fun registry(): MutableList<JsonEntry> = entries
    }
}

/** A version name split into its numbers and the text after "-" ("" when there is none). */
data class VersionInfo(val suffix: String, val major: Int, val minor: Int, val patch: Int)
