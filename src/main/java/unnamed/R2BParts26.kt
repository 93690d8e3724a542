// Session 26 R2B: names UiHelpers and ComposeHelpers read that nothing in the tree declared.
package unnamed

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * A controller bound to a view. ViewDelegate (Java) implements it as a marker; UiHelpers.rememberViewController
 * builds one for the composition's view through [invoke].
 */
interface ViewController {
    companion object {
        @JvmStatic
        operator fun invoke(view: View): ViewController = ViewBoundController(view)
    }
}

/** The ViewController rememberViewController builds: it holds the composition's view. */
class ViewBoundController(@JvmField val view: View) : ViewController

/**
 * The input controller of a composition (CompositionLocals.localInputController). prepare() runs before a
 * ViewController is rebuilt; it counts the rebuilds so a holder can tell that its controller changed.
 */
class InputController {
    @JvmField var generation: Int = 0

    fun prepare() {
        generation++
    }

    companion object {
        @JvmField
        val local: ProvidableCompositionLocal<InputController> = staticCompositionLocalOf { InputController() }
    }
}

/** The keys of the feature switches the feature repository holds: the player feature flags. */
typealias FeatureKey = FeatureFlag

/**
 * The store of the feature switches that UiHelpers.featureRepositoryEffect looks up beside the
 * FeatureKey values. Nothing reads or sets a switch on it and no source of switches is named, so it
 * holds none.
 */
class FeatureRepository

/** A loaded screen state that carries its item list (ComposeHelpers.stickyHeaderEffect reads the ChannelOption items). */
interface LoadedState {
    val items: Any?
}

/** A grid card of a home list; RenderCardItem draws it as a layout card. */
interface GridCardItem

/** The thumbnail a shorts grid card shows: the VodData image. */
val VodData.thumbnail: String get() = imageUrl

/** The badge a shorts grid card shows: the VodData label. */
val VodData.badge: com.ralromex.core.domain.home.model.LabelVo? get() = label

/** The shorts grid card of RenderCardItem: thumbnail over the title; [wide] gives the wider card of a non-compact screen. */
object GridItems {
    @JvmStatic
    fun GridItem(
        thumbnail: String,
        title: String,
        wide: Boolean,
        badge: com.ralromex.core.domain.home.model.LabelVo?,
        onClick: Function0<Unit>,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
        val block: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.layout.Column(
                androidx.compose.ui.Modifier
                    .width(if (wide) 160.dp else 120.dp)
                    .clickable { onClick() }
            ) {
                coil.compose.AsyncImage(
                    model = thumbnail,
                    contentDescription = title,
                    modifier = androidx.compose.ui.Modifier.fillMaxWidth().aspectRatio(9f / 16f),
                    contentScale = androidx.compose.ui.layout.ContentScale.Crop,
                )
                val badgeText = LabelLogFormatter.formatLabel(badge, false)
                if (badgeText != null) {
                    androidx.compose.material3.Text(badgeText)
                }
                androidx.compose.material3.Text(title, maxLines = 2)
            }
        }
        androidx.compose.runtime.internal.composableLambdaInstance(-1963664761, true, block).invoke(composer, changed)
    }
}

/** What ListUtils.ContentCard shows of a short-drama [CardItem]: its title, subtitle (meta), media kind, label and code. */
class CardItemData(
    @JvmField val title: String,
    @JvmField val meta: String?,
    @JvmField val kind: MediaType,
    @JvmField val badge: ShortDramaLabelState,
    @JvmField val contentId: String,
)

/** The card view of a short-drama item (ListUtils.ContentCard reads `item.data`). */
val CardItem.data: CardItemData
    get() = CardItemData(title, subTitle, mediaInfo.type, label, code)

/** Display labels of media kinds. */
object Kinds {
    @JvmStatic
    fun label(kind: MediaType): String = kind.toString()
}

/** The meta line of a card: the non-blank parts [meta] and [label], in that order, joined by [mode] spaces around a dot. */
fun Decorations.formatMeta(meta: String?, label: String?, mode: Int): String {
    val separator = " ".repeat(mode) + "·" + " ".repeat(mode)
    return listOf(meta, label).filter { !it.isNullOrBlank() }.joinToString(separator)
}

/**
 * The model of a content card that NodeUpdater.card draws. [defaults] is the bit mask of the arguments the caller
 * left at their defaults (the compiled default-argument form).
 */
class CardModel(
    @JvmField val title: String,
    @JvmField val subtitle: String?,
    @JvmField val imageUrl: String?,
    @JvmField val titleImageUrl: String?,
    @JvmField val progress: Float,
    @JvmField val selected: Boolean,
    @JvmField val label: Any?,
    @JvmField val duration: Long,
    @JvmField val meta: String?,
    @JvmField val badgeContent: Function2<androidx.compose.runtime.Composer, Int, Any?>?,
    @JvmField val overlay: Any?,
    @JvmField val badge: ShortDramaLabelState?,
    @JvmField val contentId: String?,
    @JvmField val extra: Any?,
    @JvmField val defaults: Int,
)

/** The grade badge of a short-drama card (kind 1): the age grade its label carries. */
class CardBadgeContent(private val item: CardItem, private val kind: Int, private val flags: Byte) :
    Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        val label = item.label
        val grade = when {
            label.isGrade19 -> "19"
            label.isGrade18 -> "18"
            label.isGrade15 -> "15"
            label.isGrade12 -> "12"
            label.isGrade7 -> "7"
            label.isAll -> "ALL"
            else -> null
        }
        val block: @androidx.compose.runtime.Composable () -> Unit = {
            if (grade != null) androidx.compose.material3.Text(grade)
        }
        androidx.compose.runtime.internal.composableLambdaInstance(1519947527, true, block).invoke(composer, changed)
    }
}

/** Draws a [CardModel]: its title, meta line and badge, tapped through [onClick]. */
fun NodeUpdater.card(
    card: CardModel,
    onClick: Function0<*>,
    modifier: androidx.compose.ui.Modifier,
    elevation: Float,
    color: Long,
    contentId: String?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int,
) {
    val block: @androidx.compose.runtime.Composable () -> Unit = {
        androidx.compose.foundation.layout.Column(modifier.clickable { onClick.invoke() }) {
            androidx.compose.material3.Text(card.title, maxLines = 2)
            if (!card.meta.isNullOrEmpty()) androidx.compose.material3.Text(card.meta)
            card.badgeContent?.invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
    androidx.compose.runtime.internal.composableLambdaInstance(399483652, true, block).invoke(composer, changed)
}
