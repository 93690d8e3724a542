package unnamed

import androidx.compose.runtime.Composer

/**
 * The thumbnail box of a "last watched" widget item (ComposeContentLambda2 case 7): the item's
 * image (its title while the image is not loaded) and, for an item with a duration, the watched
 * share as a progress bar.
 */
class WidgetContentLambda(
    private val widgetContent: LastsWidgetContent,
    private val item: ContentVo,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        restartGroup(-16141700, composer, changed) {
            widgetContent.loadThumbnail(item.title, item.imageUrl)
            val duration = item.duration ?: 0
            if (duration > 0) {
                widgetContent.drawProgress(duration, item.lastPlayTime?.toIntOrNull() ?: 0)
            }
        }
    }
}
