package unnamed

/** What the live detail screen asks its view model to do. */
sealed class LiveDetailAction {
    data class ToggleBookmark(val code: String, val register: Boolean, val location: String, val fromTab: Boolean) : LiveDetailAction()
    data class OpenLink(val url: String?, val eventType: AdEventType) : LiveDetailAction()
    data class LoadChannelList(val code: String) : LiveDetailAction()
    data object PlayNextTab : LiveDetailAction()
    data class LogClick(val tabLabel: String, val channelName: String, val fromTab: Boolean) : LiveDetailAction()
}
