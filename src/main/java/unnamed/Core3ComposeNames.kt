// Compose, lifecycle and layout helpers under the names the core's compiled composables (bin core3) use.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.basicMarquee
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

typealias LifecycleHandle = androidx.lifecycle.Lifecycle
typealias KeyboardHandle = androidx.compose.ui.platform.SoftwareKeyboardController
typealias MutableFloatHolder = androidx.compose.runtime.MutableFloatState
typealias HasDefaultExtras = androidx.lifecycle.HasDefaultViewModelProviderFactory
typealias ShapeSpec = androidx.compose.ui.graphics.Shape
typealias NodeConstructor = Function0<Any?>
typealias MutableValueHolder = androidx.compose.runtime.MutableState<Any?>
typealias PainterValue = androidx.compose.ui.graphics.painter.Painter
typealias DensityScope = androidx.compose.ui.unit.Density
typealias CompositionScope = kotlinx.coroutines.CoroutineScope
typealias PressSource = androidx.compose.foundation.interaction.MutableInteractionSource
typealias RestartScope = androidx.compose.runtime.ScopeUpdateScope
typealias ObservableValue = androidx.compose.runtime.State<Any?>
/** A function reference as the compiled code casts it before passing it on as a function. */
typealias AdaptedFunction = kotlin.reflect.KFunction<*>

/** The vertical scroll modifier and its remembered state. */
object ScrollHelpers {
    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier = modifier.verticalScroll(state, enabled)
    @JvmStatic fun rememberScroll(composer: Composer): ScrollState = ComposeRuntimeSupport.rememberScroll(composer)
}

/** Platform composition locals. */
object PlatformLocals {
    @JvmField val keyboard = LocalSoftwareKeyboardController
}

/** Closes three groups in a row, each a node (true) or a replace group (false), innermost first. */
object GroupEnds {
    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        composer.end(first)
        composer.end(second)
        composer.end(third)
    }

    @JvmStatic fun endThree(composer: Composer, first: Boolean, second: Boolean, third: Boolean) = endGroups(composer, first, second, third)
}

/** The compiled form of an empty composable lambda: it emits nothing and skips when it can. */
class EmptyContentLambda(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (!composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            composer.skipToGroupEnd()
        }
    }
}

private val blendModes = listOf(
    BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn, BlendMode.DstIn,
    BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor, BlendMode.Plus, BlendMode.Modulate,
    BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten, BlendMode.ColorDodge, BlendMode.ColorBurn,
    BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference, BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue,
    BlendMode.Saturation, BlendMode.Color, BlendMode.Luminosity,
)

/** A tint colour filter: a packed colour drawn with the blend mode of the given index (5 is SrcIn, Compose's tint default). */
fun TintFilter(color: Long, blendMode: Int): ColorFilter =
    ColorFilter.tint(Color(color.toULong()), blendModes.getOrElse(blendMode) { BlendMode.SrcIn })

typealias TypeScaleLocals = TypographyLocals
typealias CompositionKey = androidx.compose.runtime.CompositionLocal<*>

/** A gradient stop colour as the compiled code boxes it: Compose's Color, the tree's colour boxes, or a packed value. */
internal fun gradientColor(value: Any?): Color = when (value) {
    is Color -> value
    is ColorValue -> Color(value.value.toULong())
    is Color2 -> Color(value.value.toULong())
    is Long -> Color(value.toULong())
    else -> Color.Unspecified
}

/** Compose's gradient brushes over boxed colours; the masked calls pass the defaults (the whole size, clamped). */
object GradientBrushes {
    @JvmStatic fun horizontal(colors: List<*>): Brush = Brush.horizontalGradient(colors.map(::gradientColor))
    @JvmStatic fun vertical(colors: List<*>): Brush = Brush.verticalGradient(colors.map(::gradientColor))
    @JvmStatic fun vertical(colors: List<*>, startY: Float, endY: Float, mask: Int): Brush =
        Brush.verticalGradient(colors.map(::gradientColor), startY, if (mask and 4 != 0) Float.POSITIVE_INFINITY else endY)
}

/** Gradient brushes under the names other compiled layouts use: a start-to-end fade and a top-to-bottom one. */
object Brushes {
    @JvmStatic fun gradient(colors: List<*>): Brush = GradientBrushes.horizontal(colors)
    @JvmStatic fun linearGradient(colors: List<*>, startY: Float, endY: Float, mask: Int): Brush = GradientBrushes.vertical(colors, startY, endY, mask)
}

/** A linear gradient from a packed start offset to a packed end offset (Offset.Infinite for the far corner). */
fun LinearGradient(colors: List<*>, stops: List<Float>?, start: Long, end: Long): Brush {
    val colorList = colors.map(::gradientColor)
    val startOffset = androidx.compose.ui.geometry.Offset(Float.fromBits((start ushr 32).toInt()), Float.fromBits(start.toInt()))
    val endOffset = androidx.compose.ui.geometry.Offset(Float.fromBits((end ushr 32).toInt()), Float.fromBits(end.toInt()))
    return if (stops == null) Brush.linearGradient(colorList, startOffset, endOffset)
    else Brush.linearGradient(*stops.zip(colorList).toTypedArray(), start = startOffset, end = endOffset)
}

/** Pointer input keyed on a value, run by an event handler. */
object PointerInputs {
    @JvmStatic fun pointerInput(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): Modifier = modifier.pointerInput(key, handler)
}
typealias PointerInput = PointerInputs

/** Consumes every pointer event, so touches don't reach the layouts beneath. */
class TouchBlocker private constructor() : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            while (true) {
                awaitPointerEvent().changes.forEach { it.consume() }
            }
        }
    }

    companion object {
        @JvmField val INSTANCE = TouchBlocker()
    }
}

object PointerHandlers {
    @JvmField val CONSUME_ALL: PointerInputEventHandler = TouchBlocker.INSTANCE
}

/** Layout callbacks: the compiled lambdas take the layout coordinates, or the boxed IntSize. */
@Suppress("UNCHECKED_CAST")
object LayoutCallbacks {
    @JvmStatic fun onPositioned(modifier: Modifier, onPositioned: Function1<*, *>): Modifier =
        modifier.onGloballyPositioned { (onPositioned as (LayoutCoordinates) -> Any?).invoke(it) }
    @JvmStatic fun onSizeChanged(modifier: Modifier, onSizeChanged: Function1<*, *>): Modifier =
        modifier.onSizeChanged { (onSizeChanged as (IntSize) -> Any?).invoke(it) }
}

/** An offset computed at placement from the density (the compiled lambda returns a boxed IntOffset). */
@Suppress("UNCHECKED_CAST")
object OffsetModifiers {
    @JvmStatic fun offset(modifier: Modifier, offset: Function1<*, *>): Modifier =
        modifier.offset { (offset as (Density) -> Any?).invoke(this) as IntOffset }
}

/** A grid of a fixed number of columns. */
fun FixedColumns(columns: Int): GridCells = GridCells.Fixed(columns)

class EmptyListSingleton private constructor() {
    companion object {
        @JvmField val INSTANCE: List<Nothing> = emptyList()
    }
}

/** Copies of collections. */
object CollectionCopies {
    @JvmStatic fun toList(items: Iterable<*>): List<Any?> = items.toList()
    @JvmStatic fun copyToList(items: Iterable<*>): List<Any?> = items.toList()
}

/** Compose's two-way converters of animated values. */
object TypeConverters {
    @JvmField val floatConverter = Float.VectorConverter
}

object Converters {
    @JvmField val INT = Int.VectorConverter
}

/** Compose's Canvas: a spacer that draws with the compiled draw lambda (it takes the DrawScope). */
@Suppress("UNCHECKED_CAST")
object Canvases {
    @JvmStatic
    fun canvas(changed: Int, composer: Composer, modifier: Modifier, onDraw: Function1<*, *>) =
        SpacerKt.spacer(composer, modifier.drawBehind { (onDraw as (DrawScope) -> Any?).invoke(this) })
}

/** The canvas call under another compiled name, and the job a new coroutine scope gets when its context has none. */
object FlowUtils {
    @JvmStatic fun canvas(changed: Int, composer: Composer, modifier: Modifier, onDraw: Function1<*, *>) = Canvases.canvas(changed, composer, modifier, onDraw)
    @JvmStatic fun emptyFlow(): kotlinx.coroutines.Job = kotlinx.coroutines.Job()
    /** A full-screen column's decoration: none beyond its own size. */
    @JvmField val defaultDecoration: Modifier = Modifier
    /** A label's modifier defaults: none beyond its base. */
    @JvmField val defaults: Modifier = Modifier
    /** [modifier] then [decoration]. */
    @JvmStatic fun decorate(modifier: Modifier, decoration: Modifier): Modifier = modifier.then(decoration)
    /** [modifier] then [other]. */
    @JvmStatic fun combine(modifier: Modifier, other: Modifier): Modifier = modifier.then(other)
}

/** Modifier helpers of the compiled layouts: a conditional chain, and the scrolling text's default spacing and speed. */
@Suppress("UNCHECKED_CAST")
object ModifierExtras {
    /** A lazy column on [state] with [arrangement], [padding] and [fling] whose items [content] builds (ComposeContentLambda case 3). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun contentBlock(state: androidx.compose.foundation.lazy.LazyListState, arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, padding: androidx.compose.foundation.layout.PaddingValues, fling: androidx.compose.foundation.gestures.FlingBehavior, content: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
        androidx.compose.runtime.internal.composableLambdaInstance(-1101526005, true, @androidx.compose.runtime.Composable {
            androidx.compose.foundation.lazy.LazyColumn(modifier, state, padding, false, arrangement, flingBehavior = fling, content = content as androidx.compose.foundation.lazy.LazyListScope.() -> Unit)
        }).invoke(composer, changed)
    /** A third of the container between repetitions of scrolling text. */
    @JvmField val defaultSpacing: androidx.compose.foundation.MarqueeSpacing = androidx.compose.foundation.MarqueeSpacing.fractionOfContainer(1f / 3f)
    /** The scrolling speed, in dp per second. */
    @JvmField val defaultVelocity: Float = 30f

    /** A click that shows [indication] while pressed (no ripple of its own when null). */
    @JvmStatic fun pressable(modifier: Modifier, bounded: Boolean, indication: androidx.compose.foundation.Indication?, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int): Modifier =
        modifier.clickable(null, indication) { onClick.invoke() }

    /** Vertical scrolling with the given remembered state. */
    @JvmStatic fun withScroll(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier = modifier.verticalScroll(state, enabled)
    @JvmStatic fun rememberScroll(composer: Composer): ScrollState = ComposeRuntimeSupport.rememberScroll(composer)

    /** [modifier] followed by [ifTrue] applied to a fresh Modifier when [condition] holds, else by [ifFalse] when given. */
    @JvmStatic
    fun conditional(modifier: Modifier, condition: Boolean, ifTrue: Function1<*, *>, ifFalse: Function1<*, *>?): Modifier = when {
        condition -> modifier.then((ifTrue as (Modifier) -> Modifier).invoke(Modifier))
        ifFalse != null -> modifier.then((ifFalse as (Modifier) -> Modifier).invoke(Modifier))
        else -> modifier
    }
}

/** Text that scrolls sideways when it does not fit: repeated after [repeatDelayMillis], [spacing] apart, at [velocity] dp per second. */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
fun ShadowElement(repeatDelayMillis: Int, spacing: androidx.compose.foundation.MarqueeSpacing, velocity: Float): Modifier =
    Modifier.basicMarquee(repeatDelayMillis = repeatDelayMillis, spacing = spacing, velocity = androidx.compose.ui.unit.Dp(velocity))

/** Opens a replace group under [key] whose first child is a vertical spacer of [height] dp; the caller closes the group. */
object SpacerGroups {
    @JvmStatic
    fun startWithSpacer(composer: Composer, key: Int, modifier: Modifier, height: Float, target: Composer) {
        composer.startReplaceGroup(key)
        SpacerKt.spacer(target, SizeModifiers.height(modifier, height))
    }
}

/** Defaults of the shadowed icons (ComposeLayoutKt.IconWithLabel): a white icon over a shadow blurred by 4 dp. */
object IconDefaults {
    @JvmField val tint: Long = Color.White.value.toLong()
    @JvmField val blur: Float = 4f
}

/** Unsigned arithmetic on the bits of a long. */
object UnsignedMath {
    @JvmStatic fun ulongToDouble(value: Long): Double = value.toULong().toDouble()
}

/** Dp values given as plain floats, converted with a density. */
fun DensityScope.roundToPx(dp: Float): Int = androidx.compose.ui.unit.Dp(dp).roundToPx()
fun DensityScope.dpToPx(dp: Float): Float = androidx.compose.ui.unit.Dp(dp).toPx()
fun DensityScope.dpToSp(dp: Float): androidx.compose.ui.unit.TextUnit = androidx.compose.ui.unit.Dp(dp).toSp()
/** Pixels as a dp value (a plain float). */
fun DensityScope.toDp(px: Int): Float = px.toDp().value

/** Mutation policies of the compiled states: a Unit state that every write invalidates. */
object StatePolicies {
    @JvmField val unitPolicy: androidx.compose.runtime.SnapshotMutationPolicy<Any?> = androidx.compose.runtime.neverEqualPolicy()
}

/**
 * Modifier.graphicsLayer as the compiled calls pass it: scaleX, scaleY, alpha, translationX, translationY, then arguments
 * the calls leave at their defaults; mask bits 1, 2, 4, 8 and 16 leave the first five at their defaults.
 */
object LayerHelpers {
    @JvmStatic
    fun graphicsLayer(
        modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, translationY: Float,
        transformOrigin: Long, shape: Any?, clip: Boolean, ambientShadowColor: Long, spotShadowColor: Long, compositingStrategy: Int, mask: Int,
    ): Modifier = modifier.graphicsLayer(
        scaleX = if (mask and 1 != 0) 1f else scaleX,
        scaleY = if (mask and 2 != 0) 1f else scaleY,
        alpha = if (mask and 4 != 0) 1f else alpha,
        translationX = if (mask and 8 != 0) 0f else translationX,
        translationY = if (mask and 16 != 0) 0f else translationY,
    )
}

/** A size range in dp: within the incoming constraints when [enforceIncoming], else required whatever they are. */
fun SizeBox(minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, enforceIncoming: Boolean): Modifier =
    if (enforceIncoming) Modifier.sizeIn(androidx.compose.ui.unit.Dp(minWidth), androidx.compose.ui.unit.Dp(minHeight), androidx.compose.ui.unit.Dp(maxWidth), androidx.compose.ui.unit.Dp(maxHeight))
    else Modifier.requiredSizeIn(androidx.compose.ui.unit.Dp(minWidth), androidx.compose.ui.unit.Dp(minHeight), androidx.compose.ui.unit.Dp(maxWidth), androidx.compose.ui.unit.Dp(maxHeight))

/** The composition's window width class (the configuration's screen width), as the compiled layouts ask for it. */
object ScreenInfo {
    @JvmStatic fun isExpanded(composer: Composer): Boolean = widthClass(composer) == WindowSize.Expanded
    @JvmStatic fun isCompact(composer: Composer): Boolean = widthClass(composer) == WindowSize.Compact

    private fun widthClass(composer: Composer): WindowSize =
        windowSizeOf(composer.consume(androidx.compose.ui.platform.LocalConfiguration).screenWidthDp)
}
