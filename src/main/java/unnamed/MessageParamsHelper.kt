package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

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
