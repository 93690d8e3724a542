/*
 * Draws a schedule time picker: a row of hour labels that snaps to its centre, framed by previous
 * and next arrow buttons, with a chip below it that sends ResetToNowIntent. ScheduleContent reads
 * state.selectedSlot and sends ScheduleIntent values through onItemClick. ScrollToCurrentChannel
 * keeps the LazyRow centred on that slot and, once scrolling stops, reports the centred slot back
 * as SelectTimeSlot. ScheduleProgressBar sets each label's size, weight and fade from its distance
 * to the row centre, and TimeScheduleIcon lays gradient fades over both ends of the row.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.math.abs
import net.cj.cjhv.gs.tving.R

private const val INITIAL_INDEX = 0

/**
 * Used only as font bounds by ScheduleProgressBar: ROW_HEIGHT is the size at the centre and
 * SPACING the size at progress 1, so labels run from 24sp down to 20sp.
 */
private val ROW_HEIGHT = 24.sp
private val SPACING = 20.sp

/**
 * Draws an 82 by 32 dp gradient box at the given edge of the enclosing Box; with fadeFromStart the
 * solid background colour is on the left and fades to transparent toward the right.
 */
@Composable
fun BoxScope.TimeScheduleIcon(alignment: Alignment, fadeFromStart: Boolean) {
    val colors = LocalAppColors.current

    val colorList = if (fadeFromStart) listOf(colors.background, Color.Transparent)
    else listOf(Color.Transparent, colors.background)

    val modifier = Modifier
        .align(alignment)
        .width(82.dp)
        .height(32.dp)
        .background(Brush.horizontalGradient(colorList))

    Box(modifier = modifier)
}

@Composable
fun ScheduleContent(
    state: ScheduleUiState,
    onItemClick: (ScheduleIntent) -> Unit,
    modifier: Modifier = Modifier
) {
    val timeSlot = state.selectedSlot
    val colors = LocalAppColors.current

    // remember keeps the first day seen, so the allowed window does not move while this
    // composition stays alive past midnight.
    val today = remember { LocalDate.now() }
    // The navigable window runs from two days before today to four days after it.
    val previousDate = remember(today) { today.minusDays(2) }
    val nextDate = remember(today) { today.plusDays(4) }

    // selectedSlot.date is converted in the device time zone, so the bounds below compare calendar
    // days as the user sees them.
    val dateTime = timeSlot.date.atZone(ZoneId.systemDefault()).toLocalDateTime()
    val date = dateTime.toLocalDate()
    val time = timeSlot.time

    val descPrevious = stringResource(R.string.content_desc_previous)
    val descNext = stringResource(R.string.content_desc_next)
    val descCurrent = stringResource(R.string.content_desc_current_time_schedule)

    // Exact string comparison on "00:00" and "23:00"; for example, with today on the 10th, the
    // left arrow turns off at the 8th 00:00 and the right arrow turns off at the 14th 23:00.
    val prevEnabled = !(date == previousDate && time == "00:00")
    val nextEnabled = !(date == nextDate && time == "23:00")

    Column(modifier = modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .padding(horizontal = 16.dp)
        ) {
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The description sits on the button Box while the Image has none, so a screen
                // reader announces the button once; when it is disabled, only the tint changes.
                Box(
                    modifier = Modifier
                        .padding(1.dp)
                        .size(32.dp)
                        .background(colors.buttonBackground, CircleShape)
                        .semantics { contentDescription = descPrevious }
                        .clickable(enabled = prevEnabled) { onItemClick(PreviousSlotIntent) },
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.icon_schedule_arrow_left),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(
                            if (prevEnabled) colors.contentEnabled else colors.contentDisabled
                        )
                    )
                }

                // weight(1f) gives the hour row all the width left between the two 32 dp buttons.
                ScrollToCurrentChannel(state, onItemClick, Modifier.weight(1f))

                Box(
                    modifier = Modifier
                        .padding(1.dp)
                        .size(32.dp)
                        .background(colors.buttonBackground, CircleShape)
                        .semantics { contentDescription = descNext }
                        .clickable(enabled = nextEnabled) { onItemClick(NextSlotIntent) },
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.icon_schedule_arrow_right),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(
                            if (nextEnabled) colors.contentEnabled else colors.contentDisabled
                        )
                    )
                }
            }
        }

        // The selected slot is the current one when its hour and date match now.
        val now = LocalDateTime.now()
        val hour = now.hour
        // The hour is parsed from the text before ':', for example "14:00" gives 14; any parse or
        // conversion error counts as not current.
        val isCurrentHour = try {
            val slotHour = timeSlot.time.substringBefore(":").toInt()
            val slotDate = timeSlot.date.atZone(ZoneId.systemDefault()).toLocalDateTime().toLocalDate()
            hour == slotHour && now.toLocalDate().isEqual(slotDate)
        } catch (e: Exception) {
            false
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp, bottom = 26.dp),
            contentAlignment = Alignment.Center
        ) {
            // The chip is always clickable; when the selected slot is already the current hour, it
            // uses the active background, the "off" icon and dimmed text.
            Box(
                modifier = Modifier
                    .width(131.dp)
                    .height(36.dp)
                    .background(
                        if (!isCurrentHour) colors.chipBackground else colors.chipBackgroundActive,
                        RoundedCornerShape(999.dp)
                    )
                    .semantics { contentDescription = descCurrent }
                    .clickable { onItemClick(ResetToNowIntent) },
                contentAlignment = Alignment.Center
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(
                            if (!isCurrentHour) R.drawable.icon_schedule_refresh_on
                            else R.drawable.icon_schedule_refresh_off
                        ),
                        contentDescription = null
                    )
                    Text(
                        text = stringResource(R.string.live_schedule_current_time),
                        color = if (!isCurrentHour) colors.textPrimary else colors.contentDisabled,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
    }
}

@Composable
fun ScheduleProgressBar(
    text: String,
    selected: Boolean,
    listState: LazyListState,
    index: Int,
    onClick: () -> Unit
) {
    // Distance of this item from the centre of the row, relative to half the viewport.
    val progress by remember {
        // derivedStateOf makes this label recompose only when its computed distance changes, not
        // on every scroll frame of the shared listState.
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val item = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
            val viewportCenter = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2f
            // A label that is not laid out, or a viewport with no size yet, is treated as far away
            // and gets the smallest, faintest style.
            if (item == null || viewportCenter <= 0f) {
                1f
            } else {
                // Example: with a viewport from 0 to 400 the centre is 200; an item at offset 330
                // with size 100 has centre 380, which gives 180 / 200 = 0.9.
                abs(item.offset + item.size / 2f - viewportCenter) / viewportCenter
            }
        }
    }

    // Font size shrinks from ROW_HEIGHT toward SPACING as progress grows.
    val fontRange = ROW_HEIGHT.value - SPACING.value
    // Example: progress 0.1 gives scale 0.2 and 23.2sp; progress 0.6 gives scale 0.9 and 20.4sp;
    // progress above 1 gives scale above 1, so the text falls below 20sp.
    val scale = if (progress < 0.2f) progress * 2.0f else (progress - 0.2f) * 0.25f + 0.8f
    val fontSize = (ROW_HEIGHT.value - scale * fontRange).sp
    val fontWeight = if (progress < 0.3f) FontWeight.Bold else FontWeight.SemiBold
    // Alpha falls from 1 at the centre to 0.5 at progress 1.
    val color = Color.White.copy(alpha = 1.0f - progress * 0.5f)

    Box(
        modifier = Modifier
            .height(32.dp)
            .widthIn(min = 63.dp)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            modifier = Modifier.clickable { onClick() },
            color = color,
            fontSize = fontSize,
            fontWeight = if (selected) FontWeight.Bold else fontWeight,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun ScrollToCurrentChannel(state: ScheduleUiState, onItemClick: (ScheduleIntent) -> Unit, modifier: Modifier) {
    // The long-running effect below calls the latest onItemClick without restarting when the
    // caller passes a new lambda.
    val currentOnItemClick by rememberUpdatedState(onItemClick)
    val listState = rememberLazyListState()
    val timeSlot = state.selectedSlot
    // This is -1 when the selected slot is not in timeSlots; then no centring happens and no label
    // is drawn as selected.
    val currentIndex = state.timeSlots.indexOfFirst { it == timeSlot }

    // Reruns on every new selected slot. scrollToItem brings the item to the start of the row,
    // then scrollBy shifts the row by the distance between the item's centre and the viewport
    // centre; for example, centre 200 and an item at 0 with size 60 gives scrollBy(-170).
    LaunchedEffect(timeSlot) {
        if (currentIndex >= 0) {
            listState.scrollToItem(currentIndex)
            val info = listState.layoutInfo
            val item = info.visibleItemsInfo.firstOrNull { it.index == currentIndex }
            if (item != null) {
                val center = (info.viewportStartOffset + info.viewportEndOffset) / 2
                listState.scrollBy((item.offset + item.size / 2 - center).toFloat())
            }
        }
    }

    // When scrolling stops, the item nearest the centre becomes the selected slot.
    LaunchedEffect(listState.isScrollInProgress) {
        if (!listState.isScrollInProgress) {
            val layoutInfo = listState.layoutInfo
            val center = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2
            // This is null only when no item is visible, and then nothing is selected.
            val centered = layoutInfo.visibleItemsInfo.minByOrNull { abs(it.offset + it.size / 2 - center) }
            if (centered != null) {
                // centered.index is a LazyRow item index, which lines up with state.timeSlots because
                // the row is built from that same list.
                val slot = state.timeSlots[centered.index]
                // Skips the intent when the row settles on the slot that is already selected, for
                // example after the programmatic centring above.
                if (slot != state.selectedSlot) {
                    currentOnItemClick(SelectTimeSlot(slot))
                }
            }
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp),
        contentAlignment = Alignment.Center
    ) {
        // Centre snapping makes each fling settle with one item on the centre line, which the
        // at-rest effect above then reads as the new selection.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(41.dp, Alignment.CenterHorizontally),
            flingBehavior = rememberSnapFlingBehavior(listState, SnapPosition.Center)
        ) {
            itemsIndexed(state.timeSlots) { index, slot ->
                ScheduleProgressBar(slot.time, index == currentIndex, listState, index) {
                    onItemClick(SelectTimeSlot(slot))
                }
            }
        }
        // Drawn after the LazyRow, so both fades sit over the row's ends, solid at the outer
        // edges.
        TimeScheduleIcon(Alignment.CenterStart, true)
        TimeScheduleIcon(Alignment.CenterEnd, false)
    }
}
