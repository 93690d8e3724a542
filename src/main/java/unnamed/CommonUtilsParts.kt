// The cards CommonUtils' item renderers show: each is a plain card of what it is handed (its title),
// tapped through the onClick it is given; in the compiled call form (explicit Composer and flags).
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The title a card shows for [content]: a titled holder's title, an image's title, else its text. */
internal fun cardTitle(content: Any?): String = when (content) {
    null -> ""
    is TitledDataHolder -> content.data.title
    is ImageContent -> content.title
    else -> content.toString()
}

@Composable
private fun PlainCard(title: String, onClick: Function0<*>?, modifier: Modifier, highlighted: Boolean) {
    val clickable = if (onClick != null) modifier.clickable { onClick.invoke() } else modifier
    Column(clickable.padding(8.dp)) {
        Text(title, fontWeight = if (highlighted) FontWeight.Bold else null)
    }
}

/** The ranking and episode cards of RenderCardItem; [highlighted] bolds the title (a highlighted label). */
object MessageParamsHelper {
    @JvmStatic
    fun Card(content: Any?, onClick: Function0<*>, modifier: Modifier, highlighted: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val block: @Composable () -> Unit = { PlainCard(cardTitle(content), onClick, modifier, highlighted) }
        composableLambdaInstance(-744797200, true, block).invoke(composer, changed)
    }
}

/** Title texts: the quick-episode card (RenderCardItem) and a plain title line (VideoOverlayContent). */
object TitleTexts {
    @JvmStatic
    fun TitleText(content: Any?, onClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = { PlainCard(cardTitle(content), onClick, modifier, false) }
        composableLambdaInstance(-743767349, true, block).invoke(composer, changed)
    }

    @JvmStatic
    fun TitleText(title: String, modifier: Modifier?, style: Any?, composer: Composer, changed: Int, defaults: Int) {
        val block: @Composable () -> Unit = { Text(title, modifier ?: Modifier) }
        composableLambdaInstance(-1531405590, true, block).invoke(composer, changed)
    }
}

/** The layout cards of RenderCardItem (layout and grid items), at list position [index]. */
object LayoutCards {
    @JvmStatic
    fun LayoutCard(content: Any?, index: Int, onClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = { PlainCard(cardTitle(content), onClick, modifier, false) }
        composableLambdaInstance(-744327736, true, block).invoke(composer, changed)
    }
}

/** The image item of RenderContentItem: the image band's title, at list position [index]. */
fun ComposeDimens.ImageItem(content: ImageContent, index: Int, onClick: Function0<Unit>, modifier: Modifier, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = { PlainCard(content.title, onClick, modifier, false) }
    composableLambdaInstance(724743073, true, block).invoke(composer, changed)
}

/** A content item that plays a video (RenderContentItem shows it as a video item). */
interface VideoContent : ContentItem

/** The video item of RenderContentItem: the video's title card; [autoPlay] is not used by the card. */
fun ScreenContent.VideoItem(content: VideoContent, onClick: Function0<Unit>, modifier: Modifier, autoPlay: Boolean, composer: Composer, changed: Int, defaults: Int) {
    val block: @Composable () -> Unit = { PlainCard(content.title ?: "", onClick, modifier, false) }
    composableLambdaInstance(724957190, true, block).invoke(composer, changed)
}

/** RenderContentItem's card for any other content item: its title. */
fun FallbackCard(content: ContentItem, onClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = { PlainCard(content.title ?: "", onClick, modifier, false) }
    composableLambdaInstance(725112934, true, block).invoke(composer, changed)
}

/** A modifier described by its values; [toModifier] builds it. */
interface ModifierSpec {
    fun toModifier(): Modifier
}

/** Applies modifier specs. */
object ModifierFactory {
    /** [modifier] followed by what [spec] describes. */
    @JvmStatic
    fun applySpec(modifier: Modifier, spec: ModifierSpec): Modifier = modifier.then(spec.toModifier())
}

/** A vertical offset of [offset] dp (RenderToggle moves its indicator by the track height); [rtlAware] mirrors it in right-to-left layouts. */
class OffsetSpec(@JvmField val offset: Float, @JvmField val rtlAware: Boolean) : ModifierSpec {
    override fun toModifier(): Modifier =
        if (rtlAware) Modifier.offset(y = offset.dp) else Modifier.absoluteOffset(y = offset.dp)
}

/** Where an indicator sits on what it marks. */
enum class IndicatorPosition { TopStart, TopCenter, TopEnd }

/** An indicator's look: its dot size in dp. */
class IndicatorLook(@JvmField val size: Float)

object IndicatorDefaults {
    /** The standard indicator: a 6 dp dot. */
    @JvmField
    val standard = IndicatorLook(6f)
}

object Indicators {
    /**
     * A dot that marks its place (RenderToggle's "on" mark): [color] (white when 0) in [shape]
     * (a circle when null), outlined in [borderColor] when [outlined]; [position] is where the
     * caller aligned it.
     */
    @JvmStatic
    fun Indicator(
        modifier: Modifier,
        color: Long,
        shape: androidx.compose.ui.graphics.Shape?,
        outlined: Boolean,
        position: IndicatorPosition,
        borderColor: Long,
        style: IndicatorLook,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val dotShape = shape ?: androidx.compose.foundation.shape.CircleShape
        val dotColor = if (color == 0L) androidx.compose.ui.graphics.Color.White else androidx.compose.ui.graphics.Color(color)
        val block: @Composable () -> Unit = {
            var dot = modifier.size(style.size.dp).background(dotColor, dotShape)
            if (outlined) dot = dot.border(1.dp, androidx.compose.ui.graphics.Color(borderColor), dotShape)
            androidx.compose.foundation.layout.Box(dot)
        }
        composableLambdaInstance(1627605471, true, block).invoke(composer, changed)
    }
}

/** A band item as RenderItem and the band impressions take it: a titled item. */
typealias BaseItem = TitledItem
