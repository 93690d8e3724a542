/*
 * Analytics events of the history screens. HistoryMoreViewClick passes its own screen to the base
 * class, while every other event here uses the default HistoryScreen.
 */
package unnamed

/** Events of the history screens. */
sealed class HistoryEvent(screen: LayoutOwner = HistoryScreen) : AnalyticsTrackEvent(screen)

class HistoryContentsClick(val content: EventContent) : HistoryEvent()

class HistoryWishClick(val content: EventContent, val wished: Boolean) : HistoryEvent()

class HistoryShareClick(val content: EventContent) : HistoryEvent()

class HistoryMoreViewClick(override val screen: LayoutOwner) : HistoryEvent(screen)

object DownloadHistoryClick : HistoryEvent()
