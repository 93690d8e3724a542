package unnamed

import androidx.compose.foundation.clickable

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
