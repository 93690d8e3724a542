// Served composables that the core's compiled composables call through Java entries (ProgressIndicators, LazyGrids).
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.currentComposer

/** material3's indeterminate circular indicator; mask bits 1, 4, 8 and 16 leave modifier, stroke width, track colour and cap at their defaults. */
@Composable
fun CircularIndicatorContent(modifier: androidx.compose.ui.Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, mask: Int) {
    CircularProgressIndicator(
        modifier = if (mask and 1 != 0 || modifier == null) androidx.compose.ui.Modifier else modifier,
        color = if (mask and 2 != 0) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
        strokeWidth = if (mask and 4 != 0) ProgressIndicatorDefaults.CircularStrokeWidth else Dp(strokeWidth),
        trackColor = if (mask and 8 != 0) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
        strokeCap = if (mask and 16 != 0) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap
        else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square).getOrElse(strokeCap) { StrokeCap.Butt },
    )
}

/** Compose's LazyVerticalGrid; a null state, padding, arrangement or fling behaviour takes the default. */
@Suppress("UNCHECKED_CAST")
@Composable
fun VerticalGridContent(
    columns: GridCells, modifier: androidx.compose.ui.Modifier?, state: Any?, contentPadding: PaddingValues?,
    verticalArrangement: Arrangement.Vertical?, horizontalArrangement: Arrangement.Horizontal?, flingBehavior: Any?,
    reverseLayout: Boolean, content: Function1<*, *>,
) {
    val gridState = state as LazyGridState? ?: rememberLazyGridState()
    val grid = content as (LazyGridScope) -> Unit
    val fling = flingBehavior as FlingBehavior?
    if (fling != null) {
        LazyVerticalGrid(
            columns = columns, modifier = modifier ?: androidx.compose.ui.Modifier, state = gridState,
            contentPadding = contentPadding ?: PaddingValues(), reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement ?: Arrangement.Top,
            horizontalArrangement = horizontalArrangement ?: Arrangement.Start, flingBehavior = fling, content = grid,
        )
    } else {
        LazyVerticalGrid(
            columns = columns, modifier = modifier ?: androidx.compose.ui.Modifier, state = gridState,
            contentPadding = contentPadding ?: PaddingValues(), reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement ?: Arrangement.Top,
            horizontalArrangement = horizontalArrangement ?: Arrangement.Start, content = grid,
        )
    }
}

/** Compose's HorizontalPager with the given padding and page spacing; the compiled page content takes (scope, page, composer, changed). */
@Suppress("UNCHECKED_CAST")
@Composable
fun HorizontalPagerContent(state: PagerState, modifier: androidx.compose.ui.Modifier?, contentPadding: PaddingValues?, pageSpacing: Float, content: Function4<*, *, *, *, *>) {
    val pageContent = content as Function4<Any?, Any?, Any?, Any?, Any?>
    HorizontalPager(
        state = state, modifier = modifier ?: androidx.compose.ui.Modifier, contentPadding = contentPadding ?: PaddingValues(),
        pageSpacing = Dp(pageSpacing),
    ) { page -> pageContent.invoke(this, page, currentComposer, 0) }
}

/** A settings option group: one row per option, its radio button checked when its id is the selected one; a tap selects it. */
@Composable
fun OptionGroupContent(selectedId: Long, options: List<*>, onSelect: (Any?) -> Unit, modifier: androidx.compose.ui.Modifier?) {
    Column(modifier ?: androidx.compose.ui.Modifier) {
        for (option in options) {
            val item = option as OptionItem
            Row(
                modifier = androidx.compose.ui.Modifier.fillMaxWidth().clickable { onSelect(item) }.padding(horizontal = 16.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = item.id == selectedId, onClick = { onSelect(item) })
                Text(item.label)
            }
        }
    }
}

/** A side button of the shorts player: an icon over a short label; a tap runs [onClick]. Bit 16 of [mask] keeps the 32 dp icon. */
@Composable
fun IconLabelButtonContent(iconRes: Int?, label: String, onClick: () -> Unit, modifier: androidx.compose.ui.Modifier?, iconSize: Float, mask: Int) {
    Column(
        modifier = (modifier ?: androidx.compose.ui.Modifier).clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (iconRes != null) {
            Image(painterResource(iconRes), null, androidx.compose.ui.Modifier.size(Dp(if (mask and 16 != 0) 32f else iconSize)))
        }
        Text(label, color = androidx.compose.ui.graphics.Color.White, fontSize = 12.sp, maxLines = 1)
    }
}

/**
 * A labelled icon button of an action row (the live detail's talk, schedule, related and share buttons): the icon
 * over its label, a tap runs [onClick]. A highlighted button shows its label in the primary text colour; a tint
 * other than 0 tints the icon.
 */
@Composable
fun ActionIconButtonContent(
    label: String, painter: androidx.compose.ui.graphics.painter.Painter, modifier: androidx.compose.ui.Modifier?,
    highlighted: Boolean, tint: Long, onClick: () -> Unit,
) {
    val colors = ColorLocals.local.current
    Column(
        modifier = (modifier ?: androidx.compose.ui.Modifier).clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter, null, colorFilter = if (tint != 0L) androidx.compose.ui.graphics.ColorFilter.tint(Color(tint.toULong())) else null)
        Text(label, color = Color((if (highlighted) colors.primaryText else colors.secondaryText).toULong()), fontSize = 12.sp, maxLines = 1)
    }
}
