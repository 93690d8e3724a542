// Compose calls whose JVM names are mangled (value-class parameters or results), under plain names for the compiled Java code:
// ComposeJavaBridge, and the draw-scope, modifier and semantics calls (DrawScopeCalls, ModifierCalls, SemanticsHelpers).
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
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.setProgress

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

/**
 * Java-callable DrawScope calls for the compiled draw lambdas: Compose's size, Dp conversion and
 * line/rect drawing take value classes (packed longs), whose JVM names are mangled.
 * Offsets and sizes come packed as two float bit patterns, x/width high and y/height low.
 */
object DrawScopeCalls {
    /** The drawing area's size, packed (width bits high, height bits low). */
    @JvmStatic
    fun packedSize(scope: DrawScope): Long = scope.size.packedValue

    /**
     * A solid line of [color] (an ARGB colour's packed value) from [start] to [end]. [defaults]
     * is the compiled default mask: bit 32 leaves [pathEffect] out; cap, alpha, colour filter and
     * blend mode always take their defaults.
     */
    @JvmStatic
    fun drawSegment(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, pathEffect: PathEffect?, defaults: Int) {
        scope.drawLine(
            color = Color(color.toULong()),
            start = unpackOffset(start),
            end = unpackOffset(end),
            strokeWidth = strokeWidth,
            pathEffect = if (defaults and 32 != 0) null else pathEffect,
        )
    }

    /**
     * A filled rectangle of [color] at [topLeft] with [size] (both packed). [defaults] is the
     * compiled default mask: bit 8 leaves [alpha] at 1; style, colour filter and blend mode take
     * their defaults.
     */
    @JvmStatic
    fun drawBlock(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, style: Any?, blendMode: Int, defaults: Int) {
        scope.drawRect(
            color = Color(color.toULong()),
            topLeft = unpackOffset(topLeft),
            size = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())),
            alpha = if (defaults and 8 != 0) 1.0f else alpha,
        )
    }

    private fun unpackOffset(packed: Long): Offset = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
}

/**
 * Java-callable border/background modifiers for the compiled modifier lambdas (Compose's versions
 * take Dp and Color value classes, so their JVM names are mangled). Colours come as packed values.
 */
object ModifierCalls {
    /** A [widthDp] wide border of [color] following [shape]. */
    @JvmStatic
    fun border(modifier: Modifier, widthDp: Float, color: Long, shape: Shape): Modifier =
        modifier.border(widthDp.dp, Color(color.toULong()), shape)

    /** A [color] background clipped to [shape]. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /** A shape with all corners rounded by [radiusDp]. */
    @JvmStatic
    fun roundedCorners(radiusDp: Float): Shape = RoundedCornerShape(radiusDp.dp)

    /** The plain rectangle (a background's default shape). */
    @JvmStatic
    fun rectangle(): Shape = RectangleShape
}

/**
 * Semantics setters for the compiled Java lambdas: the Compose properties whose setters take
 * value classes (role, live region) have name-mangled JVM names that Java cannot call.
 */
object SemanticsHelpers {
    /** The node's content description (the one text a screen reader reads for it). */
    @JvmStatic
    fun setDescription(receiver: SemanticsPropertyReceiver, description: String) {
        receiver.contentDescription = description
    }

    @JvmStatic
    fun setSelected(receiver: SemanticsPropertyReceiver, selected: Boolean) {
        receiver.selected = selected
    }

    /** The role by its Compose code: 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList. */
    @JvmStatic
    fun setRole(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = roleOf(role)
    }

    /** The progress action of a slider-like node: the callback gets the target value and says whether it took it. */
    @JvmStatic
    fun setAction(receiver: SemanticsPropertyReceiver, action: (Float) -> Boolean) {
        receiver.setProgress(null, action)
    }

    /** The boxed live-region mode for [SemanticsPropertyReceiver.set]: 0 Polite, 1 Assertive. */
    @JvmStatic
    fun liveRegionMode(mode: Int): Any = if (mode == 1) LiveRegionMode.Assertive else LiveRegionMode.Polite

    private fun roleOf(role: Int): Role = when (role) {
        0 -> Role.Button
        1 -> Role.Checkbox
        2 -> Role.Switch
        3 -> Role.RadioButton
        4 -> Role.Tab
        5 -> Role.Image
        else -> Role.DropdownList
    }
}
