package unnamed

import com.ralromex.core.webkit.js.model.WebNavigationTarget
import com.ralromex.core.webkit.js.model.WebPage
import com.ralromex.sports.common.model.SportsPlayInfo

/**
 * What a sports page asked of the app through its bridge, as SportsWebViewModel reads it. The
 * universal bridge's own events (UniversalWebToAppEvents and the others it sends) are members;
 * the nested ones are the sports page's calls that the bridge has no method for.
 */
sealed interface WebJsEvent {
    data class RouteToTargetJsEvent(val target: WebNavigationTarget) : WebJsEvent
    data class MoveToTargetJsEvent(val target: WebNavigationTarget) : WebJsEvent
    data class ShowClipJsEvent(val page: WebPage) : WebJsEvent
    data class PlayJsEvent(val playerInfo: SportsPlayInfo) : WebJsEvent
    data object ReloadJsEvent : WebJsEvent
    data object RefreshJsEvent : WebJsEvent
    data object ShowFloatingPlayerJsEvent : WebJsEvent
    data object HideLoadingJsEvent : WebJsEvent
    data object HideKeyboardJsEvent : WebJsEvent
    data object NavigateBackJsEvent : WebJsEvent
    data object OpenChannelListJsEvent : WebJsEvent
    data object ClosePlayerJsEvent : WebJsEvent
    data object CheckLoginJsEvent : WebJsEvent
    data class SetFullScreenJsEvent(val enabled: Boolean) : WebJsEvent
    data class LoginJsEvent(val url: String?) : WebJsEvent
    data object GoBackJsEvent : WebJsEvent
    data class LogJsEvent(val name: String, val value: String?) : WebJsEvent
    data class MoveToMenuJsEvent(val menuCode: String) : WebJsEvent
    data class RequestJsEvent(val path: String, val params: String?) : WebJsEvent
    data class RouteJsEvent(val path: String) : WebJsEvent
    data object ResetJsEvent : WebJsEvent
}
