@file:JvmName("GeneralUtilsKt")

package unnamed

import android.text.Layout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import java.io.UnsupportedEncodingException
import java.math.BigDecimal
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects
import java.util.TimeZone

import kotlinx.coroutines.flow.first

import net.cj.cjhv.gs.tving.R

import org.json.JSONObject

const val NONE = 0
const val DEFAULT_ZERO = 0

/**
 * Utility function that converts a [LiveVo] and [BandType] into a [TitledItem].
 *
 * @param bv1 Broadcast content
 * @param yo Band type that selects the kind of item created
 */
fun createStyledLayer(bv1: LiveVo, yo: com.ralromex.domain.home.type.BandType): TitledItem {
    return with(bv1) {
        val ln = LiveData(
            code,
            title,
            imageUrl,
            subTitle,
            channelName,
            channelCode,
            broadcastStartTime,
            broadcastEndTime,
            frequency,
            liveRating ?: 0.0f,
            label,
            color?.background,
            hosts.map { LiveHost(it) },
            type,
            linkUrl,
            stillShotUrl,
            logoImageUrl,
            channelPosterImageUrl,
            streamType,
            previewDuration,
            isBookmarked,
            channelType
        )
        // The item type is chosen by enum ordinal, so reordering BandType changes which item each
        // band produces. All other ordinals fall back to FilterTextItem4.
        when (yo.ordinal) {
            8 -> Ranking(ln)
            9 -> OnAirEvent(ln)
            21 -> FilterTextItem(ln)
            22 -> FilterTextItem2(ln)
            33 -> FilterTextItem3(ln)
            else -> FilterTextItem4(ln)
        }
    }
}

/**
 * Maps a [StatResponse] to a [StatItem] object.
 *
 * @param pk1 The input obj to be transformed
 * @param integer Index of the value to take, or null for none
 * @return The corresponding [StatItem].
 */
fun toDisplayItem(pk1: StatResponse, integer: Int?): StatItem {
    // An out-of-range index and a null index both give an empty value.
    val value = if (integer != null) pk1.values.getOrNull(integer) else null
    return StatItem(
        pk1.key,
        pk1.label,
        pk1.type,
        pk1.unit,
        value ?: "",
        pk1.previousDayValue
    )
}

/** Converts the unsigned value of this long to a double. */
fun Long.toUnitDouble() = (this ushr 11).toDouble() * 2048.0 + (this and 0x7ffL).toDouble()

/**
 * Values with the sign bit set are printed as their unsigned 64-bit value. For -1 in radix 10, (l
 * ushr 1) is 9223372036854775807, floorDiv 10 gives 922337203685477580, and shl 1 gives
 * 1844674407370955160. The remainder then wraps to 15, which is at least 10, so the result is
 * "1844674407370955161" + "5" = "18446744073709551615".
 */
fun unsignedToString(radix: Int, l: Long): String {
  if (l >= 0) return l.toString(radix)

  // Shift right one bit before dividing so that radix will be positive.
  val quotient = (l ushr 1).floorDiv(radix.toLong()) shl 1
  val remainder = l - quotient * radix

  return if (remainder >= radix) {
    (quotient + 1).toString(radix) + (remainder - radix).toString(radix)
  } else {
    quotient.toString(radix) + remainder.toString(radix)
  }
}

fun String?.urlEncode(): String? = try {
    this?.let { URLEncoder.encode(it, "UTF-8") }
}catch (e: UnsupportedEncodingException){
    null
}

/**
 * Nulls and values that fail to encode are dropped, not turned into empty slots. A null collection
 * gives null, while an empty one gives "".
 */
fun Collection<String?>?.encodeUrlList(): String? =
    this?.mapNotNull { it.urlEncode() }?.joinToString(",")

/**
 * A pair of buttons with equal width
 *
 * @param leftText Left button text
 * @param rightText Right button text.
 * @param onLeftClick Callback when left button part is clicked.
 * @param onRightClick Callback when right button part is clicked.
 * @param modifier Modifier to be applied to the layout.
 */
@Composable
fun ActionPair(
    leftText: String,
    rightText: String,
    onLeftClick: () -> Unit,
    onRightClick: () -> Unit,
    modifier: Modifier
){
    val shape = RoundedCornerShape(8.dp)
    val leftInteractionSource = remember { MutableInteractionSource() }
    val rightInteractionSource = remember { MutableInteractionSource() }
    val buttonModifier = modifier
        .height(48.dp)
        .clip(shape)
        .background(LocalAppColors.current.buttonBackground)

    Row(
        modifier = buttonModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .clickable(
                    interactionSource = leftInteractionSource,
                    indication = LocalIndication.current,
                    onClick = onLeftClick
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = leftText,
                color = LocalAppColors.current.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Clip,
                maxLines = 1
            )
        }
        VerticalDivider(
            modifier = Modifier.height(24.dp),
            thickness = 2.dp,
            color = LocalAppColors.current.divider
        )
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .clickable(
                    interactionSource = rightInteractionSource,
                    indication = LocalIndication.current,
                    onClick = onRightClick
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = rightText,
                color = LocalAppColors.current.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Clip,
                maxLines = 1
            )
        }
    }
}

@Composable
fun ToggleSection(
  modifier: Modifier,
  title: String,
  isEnabled: Boolean,
  isVisible: Boolean,
  onAction: () -> Unit,
  onEnabledChange: () -> Unit,
  onVisibleChange: () -> Unit
) {
  BoxWithConstraints(
    modifier = modifier.fillMaxWidth(),
  ) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      Text(
        text = title,
        modifier = Modifier
          .weight(1f)
          .clickable(onClick = onAction),
      )
      Switch(
        checked = isEnabled,
        onCheckedChange = { onEnabledChange() },
      )
      Switch(
        checked = isVisible,
        onCheckedChange = { onVisibleChange() },
      )
    }
  }
}

/**
 * Label with "Dev" text which is visible only if the development settings are enabled.
 */
@Composable
fun DevBadge() {
    // Nothing is shown when there are no dev settings in the composition or they are turned off.
    val devSettings = LocalDevSettings.current ?: return
    val enabled by devSettings.isEnabled
    if (!enabled) {
        return
    }
    LabelChip(
        "Dev",
        LabelChipStyle.Accent,
    )
}

/** Provides [tintColor] as content color and [style] merged into the current text style to [painter]. */
@Composable
fun TintedIcon(
    tintColor: Color,
    style: TextStyle,
    painter: @Composable () -> Unit,
){
    // The style is merged over the inherited text style, so unset fields in style keep their
    // current values.
    val mergedStyle = LocalTextStyle.current.merge(style)
    CompositionLocalProvider(
        LocalContentColor provides tintColor,
        LocalTextStyle provides mergedStyle,
        content = painter
    )
}

/**
 * Button that represents a purchase button.
 *
 * @param hexColor Background color of the button, falls back to the theme color if missing or invalid.
 * @param onClick Callback when the button is clicked.
 * @param modifier Modifier to be applied to the layout.
 */
@Composable
fun PurchaseButton(
    hexColor: String?,
    onClick: () -> Unit,
    modifier: Modifier,
){
    val shape = RoundedCornerShape(8.dp)
    val interactionSource = remember { MutableInteractionSource() }
    val parsedColor = if (hexColor == null) {
        null
    } else {
        val color = try {
            // The OR forces the alpha byte to opaque, so any alpha in the string is ignored. A
            // string that fails to parse falls back to the accent color, the same as a null
            // string.
            Color(android.graphics.Color.parseColor(hexColor).toLong() or 0xff000000L)
        } catch (e: Exception) {
            LocalAppColors.current.accent
        }
        color
    }
    val buttonColor = parsedColor ?: LocalAppColors.current.accent

    Row(
        modifier = modifier
            .height(48.dp)
            .clip(shape)
            .background(buttonColor)
            .clickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_circle_thunder_fill),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Color.White
        )
        Text(
            text = stringResource(R.string.live_purchase),
            color = LocalAppColors.current.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Clip,
            maxLines = 1
        )
    }
}

@Composable
fun OverlayBox(
    modifier: Modifier = Modifier,
    expandState: ExpandState,
    anchorSize: Long,
    contentSize: Long = OverlayDefaults.ContentSize,
    content: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    val positionProvider = remember(contentSize, anchorSize) {
        // The offset holds two packed Dp values that are turned into pixels.
        val x = with(density) { Dp(Float.fromBits((anchorSize shr 32).toInt())).roundToPx() }
        val y = with(density) { Dp(Float.fromBits((anchorSize and 0xffffffffL).toInt())).roundToPx() }
        OverlayPositionProvider(
            AnchorAlignment.TopCenter,
            OverlayAlignment.BottomCenter,
            contentSize,
            (x.toLong() shl 32) or (y.toLong() and 0xffffffffL),
            density
        )
    }
    Box(modifier = modifier) {
        content()
        // The transition state is created once, and only its target follows expandState. The popup
        // stays composed while the exit animation runs, because currentState is still true until
        // it ends.
        val transitionState = remember { MutableTransitionState(expandState.isExpanded) }
        transitionState.targetState = expandState.isExpanded
        if (transitionState.currentState || transitionState.targetState) {
            Popup(
                popupPositionProvider = positionProvider,
                onDismissRequest = null,
                properties = PopupProperties(focusable = false)
            ) {
                AnimatedVisibility(visibleState = transitionState) {
                }
            }
        }
    }
}

/**
 * Header and horizontal item row of a band.
 *
 * @param ho The band to show.
 * @param i Index of the band.
 * @param function Callback for the items of the row.
 * @param function1 Callback for the header.
 */
@Composable
fun TitleLayout(
  ho: MultiBand,
  i: Int,
  function: (Int) -> Unit,
  function1: (Int) -> Unit,
){
    val listState = rememberLazyListState()
    val position = LocalBandPositions.current.positionOf(ho)
    val configuration = LocalConfiguration.current
    // The width check is either a fixed 600dp breakpoint or the window size class, depending on
    // the composition local.
    val isWide = if (LocalCheckScreenWidth.current) {
        configuration.screenWidthDp >= 600
    } else {
        isExpandedWindow()
    }
    val layout = remember(configuration, isWide) {
        val horizontalPadding = BandItemDefaults.HorizontalPadding
        val contentPadding = PaddingValues(horizontal = horizontalPadding)
        if (isWide) {
            BandItemLayout(BandItemDefaults.WideItemSize, contentPadding, BandItemDefaults.WideItemSpacing)
        } else {
            val itemSpacing = BandItemDefaults.ItemSpacing
            // Four items and part of a fifth fit in the screen width.
            val itemWidth = (configuration.screenWidthDp.dp - horizontalPadding - itemSpacing * 4f) / 4.282051f
            BandItemLayout(DpSize(itemWidth, itemWidth / 1.7727273f), contentPadding, itemSpacing)
        }
    }

    BandHeader(ho, i, listState, function1)

    val title = ho.bandHeaderModel.title ?: ""
    BandRow(
        titleProvider = { title },
        items = ho.bandItemModels.toRowItems(),
        itemContent = { item ->
            BandItemCard(item, ho, position, layout, function)
        },
        modifier = Modifier.padding(vertical = 8.dp),
        state = listState,
        itemSpacing = layout.itemSpacing,
        contentPadding = layout.contentPadding,
        onItemClick = bandItemClick(ho, position, function),
    )
}

/**
 * Match key code.
 *
 * @param i The key code
 * @return true if the event matches the key code.
 */
fun matchesKeyCode(i: Int, event: KeyEvent) = (event.key.keyCode shr 32).toInt() == i

/**
 * Utility extension function that appends a string representation of the specified [Any] object to a [StringBuilder],
 * using the provided [function] to convert the object to a string.
 *
 * @param o the object to append to the string builder, nothing is appended if it is null.
 * @param function the function used to convert the object to a string.
 */
fun StringBuilder.appendIfNotNull(o: Any?, function: (v: Any) -> String) {
    if (o != null) {
        append(function(o))
    }
}

/**
 * Returns the index of v in a or, if it is not present, -(insertion point + 1).
 *
 * Requires: a must be sorted in non-descending order.
 */
fun binarySearchLong(a: LongArray, v: Long): Int {
    var low = 0
    var high = a.size - 1
    while (low <= high) {
        // The unsigned shift keeps the midpoint correct even if low + high exceeds Int.MAX_VALUE.
        val mid = (low + high).ushr(1) // safe from overflows
        val midVal = a[mid]
        if (v > midVal) {
            low = mid + 1
        } else if (v < midVal) {
            high = mid - 1
        } else {
            return mid // value found
        }
    }
    // Low is the insertion point. For a = [1, 3, 5] and v = 4 the result is -3. A negative result
    // therefore always means "not found", even for insertion point 0.
    return -(low + 1) // value not present
}

/** Throws an [IllegalArgumentException] if the given [i] is negative.  */
fun checkNotNegative(i: Int, t: String) {
    require(i >= DEFAULT_ZERO) { "$t ($i) must be >= 0" }
}

/** Throws an [IllegalArgumentException] if the given [l] is negative.  */
fun checkNonNegative(l: Long, s: String) {
    require(l >= DEFAULT_ZERO) { "$s ($l) must be >= 0" }
}

/** Checks that the number string is not too long. */
fun checkNumberLength(n: String) {
    if (n.length > 10_000) {
        // The message quotes only the first 30 characters. The substring is safe because the
        // string is longer than 10000 here.
        throw NumberFormatException("Number string too large: ${n.substring(0, 30)}...")
    }
}

/** Throws an [ArithmeticException] if rounding was necessary. */
fun checkRoundingNecessary(b: Boolean) {
    if (!b) {
        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
    }
}

fun registerJsonEntries(jsonObject: JSONObject) {
    // Each top-level key becomes the entry index. Values that are not objects, and objects with an
    // empty or missing "k", are skipped. "k" may list several comma-separated names.
    jsonObject.keys().forEach { index ->
        val joo = jsonObject.optJSONObject(index) ?: return@forEach
        val key = joo.optString("k")
        val value = joo.optString("v")

        if (key.isEmpty()) return@forEach
        JsonEntry.registry().add(JsonEntry(index, value, key.split(",")))
    }
}

/**
 * Gets the line for the offset, but if the offset is at a boundary between two lines, chooses
 * whether it's the start or the end of the line based on where it started the selection.
 */
fun Layout.getLineForOffsetAdjusted(offset: Int, isStartHandle: Boolean) =
    when {
        // Offsets outside the text clamp to the first or last line.
        offset <= 0 -> 0
        offset >= text.length -> lineCount - 1
        else -> {
            val line = getLineForOffset(offset)
            val lineStart = getLineStart(line)
            val lineEnd = getLineEnd(line)
            when {
                // At a line boundary, a start handle is reported on the previous line, where the
                // selection began. An end handle at the end of a line moves to the next one.
                // Offset 0 never reaches this check, so line - 1 is not negative.
                lineStart == offset && isStartHandle -> line - 1
                lineStart != offset && lineEnd == offset && !isStartHandle -> line + 1
                else -> line
            }
        }
    }

fun String?.toVersionInfo(): VersionInfo? {
    if (isNullOrBlank()) {
        return null
    }
    // The minor and patch groups are not optional, so "1.2" does not match and gives null.
    // "1.2.3-beta" gives suffix "beta", and no suffix gives "".
    val m = "(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?".toPattern().matcher(this)
    if (!m.matches()) {
        return null
    }
    val major = m.group(1)?.toInt() ?: return null
    val minor = m.group(2)?.toInt() ?: return null
    val patch = m.group(3)?.toInt() ?: return null
    val outStrings = if (m.group(4) != null) m.group(4) else ""

    return VersionInfo(
        Objects.requireNonNull(outStrings),
        major, minor, patch
    )
}

fun extractTimeLabel(epoch: Long, response: String): String = try {
    // The value is the text between "time":" and the next quote. Any throwable, such as a missing
    // quote, falls back to formatting epoch as HH:mm in Asia/Seoul time, and failing that to "".
    val startIndex = response.indexOf("\"time\":\"").also { check(it >= 0) } + "\"time\":\"".length
    val endIndex = response.indexOf("\"", startIndex)
    response.substring(startIndex, endIndex)
} catch (t: Throwable) {
    runCatching {
        SimpleDateFormat("HH:mm", Locale.KOREA).apply { timeZone = TimeZone.getTimeZone("Asia/Seoul") }.format(epoch)
    }.getOrDefault("")
}

fun parseBigDecimalSafe(n: String): BigDecimal {
    checkNumberLength(n)
    val decimal = BigDecimal(n)
    // Large positive or negative exponents are both rejected. This keeps later arithmetic on the
    // value bounded, together with the length cap.
    if (Math.abs(decimal.scale().toLong()) >= 10_000L) {
        throw NumberFormatException("Number has unsupported scale: $n")
    }
    return decimal
}

@Composable
fun rememberBooleanState(clicked: Boolean = false): ExpandState {
    // The initial value is used only on first composition. Later changes to clicked are ignored.
    return remember {
        ExpandState(clicked)
    }
}
