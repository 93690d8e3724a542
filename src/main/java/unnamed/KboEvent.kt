/*
 * Declares the commands the sports web screen can receive as one KboEvent interface with nested
 * implementations. Events that carry data are data classes, so two events with equal fields
 * compare equal and hash alike. Events that carry nothing are data objects: single instances with
 * a readable toString. The interface is not sealed, so a when over KboEvent cannot be exhaustive
 * and needs an else branch, and code elsewhere may add further implementations.
 */
package unnamed

import com.ralromex.core.domain.push.model.PushInfoVo
import com.ralromex.core.webkit.js.model.ClipPlayListInfo
import com.ralromex.core.webkit.js.model.ImageShareResult
import com.ralromex.core.webkit.js.model.Orientation
import com.ralromex.core.webkit.js.model.PlayerMode
import com.ralromex.core.webkit.js.model.TvingTalkModeration
import com.ralromex.core.webkit.js.model.WebNavigationTarget
import com.ralromex.core.webkit.js.model.WebPlayerInfo
import com.ralromex.sports.common.model.GameStatusViewInfo
import com.ralromex.sports.common.model.SportsPlayInfo

/** What the sports web screen is told to do; SportsWebViewModel emits these on kboEventFlow. */
interface KboEvent {
    /**
     * Route and move both carry a WebNavigationTarget; they are separate types only so a handler
     * can tell the two requests apart.
     */
    data class RouteToTargetEvent(val target: WebNavigationTarget) : KboEvent
    data class MoveToTargetEvent(val target: WebNavigationTarget) : KboEvent
    data class ShowContentUrlEvent(val url: String) : KboEvent
    data class ShowContentCodeEvent(val code: String) : KboEvent
    /**
     * Both source fields are nullable, so a handler must accept a clip event that carries only its
     * code.
     */
    data class ShowClipEvent(val code: String, val sourcePageType: String?, val serviceType: String?) : KboEvent
    data class PlayEvent(val playInfo: SportsPlayInfo) : KboEvent
    data class ChangePlayerInfoEvent(val playerInfo: WebPlayerInfo) : KboEvent
    data class ChangeOrientationEvent(val orientation: Orientation) : KboEvent
    data object ReloadEvent : KboEvent
    data object RefreshEvent : KboEvent
    data class ShowGameStatusViewEvent(val viewInfo: GameStatusViewInfo) : KboEvent
    data class FloatingPlayerVisibilityEvent(val isVisible: Boolean) : KboEvent
    /**
     * Position and size of the player view as four raw floats; this type fixes no unit and checks
     * no range.
     */
    data class UpdatePlayerViewEvent(val x: Float, val y: Float, val width: Float, val height: Float) : KboEvent
    data object HideLoadingEvent : KboEvent
    data object HideKeyboardEvent : KboEvent
    data class OpenTvingTalkEvent(val roomId: String) : KboEvent
    data class ChangePlayerModeEvent(val playerMode: PlayerMode) : KboEvent
    /**
     * The haptic kind is a bare Int, so nothing here limits which values can arrive.
     */
    data class HapticEvent(val hapticType: Int) : KboEvent
    data object CloseEvent : KboEvent
    data object NavigateBackEvent : KboEvent
    data class PushInfoEvent(val pushInfo: PushInfoVo) : KboEvent
    data object OpenChannelListEvent : KboEvent
    data object ClosePlayerEvent : KboEvent
    data object CheckLoginEvent : KboEvent
    data class ClipPlayListInfoEvent(val info: ClipPlayListInfo) : KboEvent
    data class ChangePlayerFeatureEvent(val flags: PlayerFeatureFlags) : KboEvent
    data class TvingTalkModerationEvent(val moderation: TvingTalkModeration) : KboEvent
    data class SaveImageToAlbumResultEvent(val result: ImageShareResult) : KboEvent
    data class SetFullScreenEvent(val enabled: Boolean) : KboEvent
    /**
     * Unlike ShowClipEvent, this also carries a required screen name and an optional params
     * string.
     */
    data class ShowShortsKboPlayerEvent(
        val code: String,
        val screenName: String,
        val params: String?,
        val sourcePageType: String?,
        val serviceType: String?,
    ) : KboEvent
    data class LoginPageEvent(val url: String) : KboEvent
    data object GoBackEvent : KboEvent
    /**
     * The value is optional, so a log event may carry only its name.
     */
    data class LogEvent(val name: String, val value: String?) : KboEvent
    data class MoveToMenuEvent(val menuCode: String) : KboEvent
    /**
     * Params stay a raw nullable string; no parsing happens at this level.
     */
    data class RequestEvent(val path: String, val params: String?) : KboEvent
    data class RouteEvent(val path: String) : KboEvent
    data object ResetEvent : KboEvent
    data object LogoutEvent : KboEvent
}
