@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
// The parts that ComposeViewUtils' composables call: the frequency list item, the share top bar, the divider
// container and the like button's effect, drawn in the compiled calling form (an explicit Composer and change flags).
package unnamed

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/** A frequency entry of the live list: its data. */
class FrequencyItem(val data: FrequencyData)

/** What a frequency entry shows: title and two counts, image and type, subtitle, broadcaster and schedule. */
data class FrequencyData(
    val title: String,
    val firstStat: Int,
    val secondStat: Int,
    val imageUrl: String?,
    val typeCode: String?,
    val subtitle: String,
    val broadcaster: String?,
    val scheduleText: String?,
)

/** The frequency entry's badge: its first count. */
class FrequencyBadgeLambda(private val item: FrequencyItem, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeBody(1295884832, composer, changed) { Text(item.data.firstStat.toString()) }
}

/** A list item's header: title, two detail lines, its image and its badge. */
class HeaderPayload(
    val title: String, val firstLine: String?, val secondLine: String?, val label: String?, val width: Float, val rounded: Boolean, val shape: Any?,
    val background: Long, val image: ListImageSource?, val badge: ComposableLambda?, val footer: Any?, val selected: Boolean, val caption: String?,
    val onClick: Any?, val mask: Int,
)

/** An image to load for a list item, with its content category. */
data class ListImageSource(val url: String?, val category: String, val kind: Int)

object ImageSources {
    @JvmStatic fun create(url: String?, category: String, kind: Int): ListImageSource = ListImageSource(url, category, kind)
}

/** The image category of a content type code (the code itself; none gives ""). */
object Categories {
    @JvmStatic fun resolve(typeCode: String?): String = typeCode ?: ""
}

/** Text joins of the list items. */
object FileMessageText {
    /** The non-empty parts joined with " · ". */
    @JvmStatic fun join(vararg parts: String?): String = parts.filterNot { it.isNullOrEmpty() }.joinToString(" \u00b7 ")
}

object ListItemComposables {
    /** A list item: header, subtitle and detail lines; a tap runs [onClick]. */
    @JvmStatic fun listItem(
        header: HeaderPayload, subtitle: LiveText, spacing: Float, selected: Boolean, onClick: () -> Unit, modifier: Modifier, detail: LiveText,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeBody(-1331662949, composer, changed) {
        Row(modifier.fillMaxWidth().clickable { onClick() }) {
            header.badge?.invoke(currentComposer, 0)
            Column {
                Text(header.title)
                if (header.firstLine != null) Text(header.firstLine)
                Text(subtitle.text)
                Text(detail.text)
            }
        }
    }
}

/** Containers of the compiled rows. */
object ComposeRows {
    /** [content] laid out in a row, handed the row's scope (ActionLambda4 kind 15 restarts it). */
    @JvmStatic fun render(content: Function3<Any?, Any?, Any?, Any?>, composer: Composer, changed: Int) =
        composeBody(-246110265, composer, changed) { Row { content.invoke(this, currentComposer, 0) } }

    /** Draws [content] as it is. */
    @JvmStatic fun container(content: ComposableLambda, composer: Composer, changed: Int) = content.invoke(composer, changed and 14)

    /** A label's text in [modifier], in the (changed, composer, modifier, text) order of the compiled lambdas. */
    @JvmStatic fun label(changed: Int, composer: Composer, modifier: Modifier?, text: String) =
        composeBody(-246110260, composer, changed) { Text(text, modifier ?: Modifier) }

    /** The skeleton's shimmer colour: a faint grey. */
    private val SHIMMER = Color(0x33FFFFFF)

    /** A skeleton box filling [modifier], its corners rounded by [radius] dp. */
    @JvmStatic fun shimmerBox(scope: TvingSkeletonScopeImpl, modifier: Modifier, radius: Float, composer: Composer, changed: Int) =
        composeBody(-246110261, composer, changed) { Box(modifier.background(SHIMMER, RoundedCornerShape(radius.dp))) }

    /** A skeleton icon of the packed dp [size], round. */
    @JvmStatic fun shimmerIcon(scope: TvingSkeletonScopeImpl, size: Long, modifier: Any?, shape: Any?, composer: Composer, changed: Int, defaults: Int) =
        composeBody(-246110262, composer, changed) { Box(sized(modifier, size).background(SHIMMER, shape as? Shape ?: CircleShape)) }

    /** A skeleton text line of the packed dp [size], its corners rounded by [radius] dp. */
    @JvmStatic fun shimmerBar(scope: TvingSkeletonScopeImpl, size: Long, modifier: Any?, radius: Float, composer: Composer, changed: Int, defaults: Int) =
        composeBody(-246110263, composer, changed) { Box(sized(modifier, size).background(SHIMMER, RoundedCornerShape(radius.dp))) }

    /** The skeleton scope a skeleton column hands its content (no paged shimmer items of its own). */
    private val SKELETON_SCOPE = TvingSkeletonScopeImpl(PagedItems(emptyList<Any?>(), null))

    /** The skeleton's items one under another, as [content] draws them in the skeleton scope. */
    @JvmStatic fun shimmerColumn(content: ComposableLambda, composer: Composer, changed: Int) =
        composeBody(-246110264, composer, changed) { Column(Modifier.fillMaxWidth()) { content.invoke(SKELETON_SCOPE, currentComposer, 0) } }

    /** A skeleton box of the packed dp [size] with corners of 8 dp. */
    @JvmStatic fun ColoredBox(scope: TvingSkeletonScopeImpl, size: Long, modifier: Any?, shape: Any?, composer: Composer, changed: Int, defaults: Int) =
        composeBody(-246110265, composer, changed) { Box(sized(modifier, size).background(SHIMMER, shape as? Shape ?: RoundedCornerShape(8.dp))) }

    /** A skeleton line [width] dp wide in [color] (the shimmer grey when none), as tall as its row. */
    @JvmStatic fun ColoredDivider(scope: TvingSkeletonScopeImpl, color: Any?, modifier: Any?, width: Float, composer: Composer, changed: Int, defaults: Int) =
        composeBody(-246110266, composer, changed) {
            val fill = when (color) { is Long -> Color(color.toULong()); is Color -> color; else -> SHIMMER }
            Box((modifier as? Modifier ?: Modifier).width(width.dp).fillMaxHeight().background(fill, RoundedCornerShape(4.dp)))
        }

    private fun sized(modifier: Any?, packedDpSize: Long): Modifier =
        (modifier as? Modifier ?: Modifier).size(Float.fromBits((packedDpSize shr 32).toInt()).dp, Float.fromBits(packedDpSize.toInt()).dp)

    /** The text of a playback error: its guide, or the [fallbackRes] text when it has none. */
    @JvmStatic fun errorMessage(error: com.ralromex.player.core.domain.player.PlayerError.PlaybackError, context: android.content.Context, fallbackRes: Int): String =
        error.commonErrorGuide.ifBlank { context.getString(fallbackRes) }
}

/** A divider line in [color]: vertical (full height, 1 dp wide) or horizontal (full width, 1 dp high). */
class DividerContentLambda(private val modifier: Modifier, private val color: Long, private val vertical: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeBody(-246110251, composer, changed) {
        val line = if (vertical) modifier.fillMaxHeight().width(1.dp) else modifier.fillMaxWidth().height(1.dp)
        Box(line.background(Color(color.toULong())))
    }
}

/** Where a shared item goes. */
enum class ShareTarget { BAND, CONTENT }

/** The item a top bar shares: its title and target. */
class ShareItem(val title: String, val target: ShareTarget)

/** The top bar's header: the item it shares. */
class ShareHeader(val item: ShareItem)

/** The status bar's inset: provided by the screen, or the remembered one (0 until known). */
object StatusBarLocals {
    @JvmField val LOCAL_INSET: ProvidableCompositionLocal<Dp?> = staticCompositionLocalOf { null }

    @JvmStatic fun rememberInset(composer: Composer): State<Any?> {
        var value = composer.rememberedValue()
        if (value === Composer.Empty) {
            value = mutableStateOf<Any?>(0.dp)
            composer.updateRememberedValue(value)
        }
        return value as State<Any?>
    }
}

/** The top bar's semantics: one traversal group. */
class SemanticsLambda(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.isTraversalGroup = true
    }
}

/** Modifier callbacks of the compiled layouts. */
object ModifierCallbacks {
    /** A tap hands the compiled click lambda no argument. */
    @JvmStatic fun onEvent(modifier: Modifier, onEvent: Function1<*, *>): Modifier = ClickModifiers.clickable(modifier, onEvent)
}

/** Window inset paddings. */
object InsetsModifiers {
    /** The status bar's side. */
    val TOP_INSETS = androidx.compose.foundation.layout.WindowInsetsSides.Top

    /** Pads [modifier] clear of the status bar. */
    @JvmStatic fun windowInsetsPadding(modifier: Modifier, sides: androidx.compose.foundation.layout.WindowInsetsSides): Modifier = modifier.statusBarsPadding()
}

/** The top bar's back icon: hands the back callback no value. */
class TopBarBackClick(private val onBack: (Any?) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = onBack(Unit)
}

/** The top bar's share icon: hands the header to the share callback. */
class ShareClickLambda(private val kind: Int, private val onShare: (Any?) -> Unit, private val header: ShareHeader) : () -> Unit {
    override fun invoke() = onShare(header)
}

/** Hands the title's layout coordinates on. */
class PositionCallback(private val onPositioned: (Any?) -> Unit, private val kind: Int) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) = onPositioned(coordinates)
}

/** The toggle indicator styles. */
enum class IndicatorStyles { DEFAULT }

/** The like animation's effect: when its progress reaches the end, the latest click callback runs. */
fun LikeProgressEffect(progress: State<*>, onClick: State<*>, unused: Any?): suspend (CoroutineScope) -> Unit = {
    if ((progress.value as Number).toFloat() >= 1f) (onClick.value as () -> Unit).invoke()
}

/** The like animation's progress. */
class ProgressLambda(private val progress: State<*>, private val kind: Int) : () -> Float {
    override fun invoke(): Float = (progress.value as Number).toFloat()
}

/** Restarts LikeButton. */
class LikeButtonRestart(private val liked: Boolean, private val onClick: () -> Unit, private val modifier: Modifier, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = LikeButton(ComposeDimens.updateChangedFlags(changed or 1), composer, modifier, onClick, liked)
}

/** Restarts ContentBlock. */
class ContentBlockRestart(
    private val modifier: Modifier, private val color: Long, private val shape: androidx.compose.ui.graphics.Shape,
    private val content: Function2<Composer, Int, *>, private val actions: ActionContent, private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ContentBlock(modifier, color, shape, content, actions, composer, ComposeDimens.updateChangedFlags(changed or 1), defaults)
}

/** A simple on/off indicator. */
fun indicatorSwitch(checked: Boolean, enabled: Boolean, composer: Composer, changed: Int) =
    composeBody(1989126874, composer, changed) { Switch(checked, null, enabled = enabled) }
