package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.ui.Modifier
import kotlin.time.toDuration
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.semantics.contentDescription

// Compose calls whose JVM names are mangled (value-class parameters or results), under plain names for the compiled Java code:
// ComposeJavaBridge, and the draw-scope, modifier and semantics calls (DrawScopeCalls, ModifierCalls, SemanticsHelpers).

object ComposeJavaBridge {
    /** The scope's maximum width in dp. */
    @JvmStatic fun maxWidthDp(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value

    /** The scope's maximum height in dp. */
    @JvmStatic fun maxHeightDp(scope: BoxWithConstraintsScope): Float = scope.maxHeight.value

    /** [dp] in whole pixels of [density], rounded as Density.roundToPx does. */
    @JvmStatic fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }

    /**
     * Popup at a packed offset (x in the high 32 bits, y in the low 32 bits, as IntOffset packs it);
     * a null alignment is the top start corner, Popup's default.
     */
    @JvmStatic @androidx.compose.runtime.Composable
    fun popup(
        alignment: androidx.compose.ui.Alignment?,
        offset: Long,
        onDismissRequest: (() -> Unit)?,
        properties: androidx.compose.ui.window.PopupProperties,
        content: @androidx.compose.runtime.Composable () -> Unit
    ) = androidx.compose.ui.window.Popup(
        alignment ?: androidx.compose.ui.Alignment.TopStart,
        androidx.compose.ui.unit.IntOffset((offset shr 32).toInt(), offset.toInt()),
        onDismissRequest,
        properties,
        content
    )

    /**
     * material3's Icon (its tint is a Color, so its JVM name is mangled): the painter in [tint], or in
     * the content colour when the defaults mask marks the tint (bit 8) as not given.
     */
    @JvmStatic fun icon(
        painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = composeBody(-1081624734, composer, changed) {
        androidx.compose.material3.Icon(
            painter, contentDescription, modifier ?: Modifier,
            if ((defaults and 8) != 0) androidx.compose.material3.LocalContentColor.current else Color(tint.toULong()),
        )
    }

    // Measurable.measure takes Constraints as a value class (mangled name); the compiled lambdas hold it boxed.
    @JvmStatic fun measure(measurable: androidx.compose.ui.layout.Measurable, constraints: Any): androidx.compose.ui.layout.Placeable =
        measurable.measure(constraints as androidx.compose.ui.unit.Constraints)

    /** [dp] in pixels of [density]. */
    @JvmStatic fun toPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }

    /** The font size of [style] in pixels of [density]. */
    @JvmStatic fun fontSizePx(density: Density, style: TextStyle): Float = with(density) { style.fontSize.toPx() }

    /** The change's position packed as the compiled code reads it: x in the high 32 bits, y in the low 32 bits (float bits). */
    @JvmStatic fun packedPosition(change: PointerInputChange): Long {
        val position = change.position
        return (position.x.toRawBits().toLong() shl 32) or (position.y.toRawBits().toLong() and 0xffffffffL)
    }

    /** A solid brush of the packed colour [color]. */
    @JvmStatic fun solidColor(color: Long): SolidColor = SolidColor(Color(color.toULong()))

    /**
     * TextStyle.copy in the compiled argument order (color, fontSize, fontWeight, ...); bits of [mask] mark the
     * defaulted arguments: bit 0 colour, bit 1 font size, bit 2 font weight keep the style's own value when set.
     */
    @JvmStatic fun copyStyle(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, letterSpacing: Long,
        fontFamily: Any?, textAlign: Int, lineHeight: Long, textDecoration: Any?, shadow: Any?, textDirection: Int, mask: Int,
    ): TextStyle = style.copy(
        color = if (mask and 1 != 0) style.color else Color(color.toULong()),
        fontSize = if (mask and 2 != 0) style.fontSize else textUnit(fontSize),
        fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight,
    )

    /** A text unit from its packed form: type in bits 32-39 (1 = sp, 2 = em), value as float bits in the low 32 bits. */
    private fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits((packed and 0xffffffffL).toInt())
        return when (packed and 0xff00000000L) {
            0x100000000L -> TextUnit(value, TextUnitType.Sp)
            0x200000000L -> TextUnit(value, TextUnitType.Em)
            else -> TextUnit.Unspecified
        }
    }

    /** The packed value of a boxed Color (as read from a composition local). */
    @JvmStatic fun colorValue(color: Any): Long = (color as Color).value.toLong()

    /** Modifier.requiredHeight([height] dp). */
    @JvmStatic fun requiredHeight(modifier: Modifier, height: Float): Modifier = modifier.requiredHeight(height.dp)

    /** The painter's intrinsic size packed as Size is (width float bits high, height low); unspecified stays the NaN pair. */
    @JvmStatic fun intrinsicSize(painter: Painter): Long {
        val size = painter.intrinsicSize
        return (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)
    }

    /** Modifier.offset([x] dp, [y] dp). */
    @JvmStatic fun offset(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)

    /**
     * TextStyle(...) in the compiled 12-slot form: colour, font size, font weight, font family, then slots the callers
     * leave defaulted. Set bits of [mask] mark defaulted arguments (bit 0 colour, 1 font size, 2 font weight,
     * 5 font family); a defaulted argument takes TextStyle's own default.
     */
    @JvmStatic fun textStyle(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, lineHeight: Long,
        fontStyle: Any?, textAlign: Int, baselineShift: Long, textDecoration: Any?, shadow: Any?, mask: Int,
    ): TextStyle = TextStyle(
        color = if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
        fontSize = if (mask and 2 != 0) TextUnit.Unspecified else textUnit(fontSize),
        fontWeight = if (mask and 4 != 0) null else fontWeight,
        fontFamily = if (mask and 32 != 0) null else fontFamily,
    )

    /** A DpSize of [width] x [height] dp, packed as DpSize keeps it (width float bits high, height low). */
    @JvmStatic fun dpSize(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

    /** [px] pixels of [density] in dp. */
    @JvmStatic fun toDp(density: Density, px: Int): Float = with(density) { px.toDp().value }

    /** A lazy grid item span of [span] cells, boxed (GridItemSpan is a value class). */
    @JvmStatic fun gridItemSpan(span: Int): Any = androidx.compose.foundation.lazy.grid.GridItemSpan(span)

    /** A sub-segment of a quick episode label in [color] (a packed Color). */
    @JvmStatic fun quickEpisodeSubSegment(text: String, textStyle: TextStyle, color: Long): QuickEpisodeSubSegment =
        QuickEpisodeSubSegment(text, textStyle, Color(color.toULong()))

    /** The segment's color, packed. */
    @JvmStatic fun colorOf(segment: QuickEpisodeSubSegment): Long = segment.color.value.toLong()

    /** [minutes] minutes as a (boxed) kotlin.time.Duration. */
    @JvmStatic fun minutesDuration(minutes: Int): Any = minutes.toDuration(kotlin.time.DurationUnit.MINUTES)

    /** CommonHelpers.formatDuration for a boxed kotlin.time.Duration. */
    @JvmStatic fun formatDuration(duration: Any, composer: androidx.compose.runtime.Composer): String =
        CommonHelpers.formatDuration(duration as kotlin.time.Duration, composer)
}
