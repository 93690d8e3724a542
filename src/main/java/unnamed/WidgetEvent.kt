/*
 * Widget analytics events on the app start screen: install, delete, refresh click, content click.
 */
package unnamed

/** Events of the home-screen widget. */
sealed class WidgetEvent : AnalyticsTrackEvent(AppStartScreen)

object WidgetInstall : WidgetEvent()

object WidgetDelete : WidgetEvent()

object WidgetRefreshClick : WidgetEvent()

class WidgetContentsClick(val content: EventContent, val contentsSequence: Int?) : WidgetEvent()
