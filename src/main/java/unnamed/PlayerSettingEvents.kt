// What the live player fragment asks its view model, what the player's language dialog reports,
// the pre-release screens' events and the Tving Talk channel's handler events.
package unnamed

import android.os.Parcelable

object PlayNextSportsClipEvent : PlayerEvent { val INSTANCE get() = this }
data class PrepareMediaEvent(val mediaCode: String) : PlayerEvent
data class PlayMediaEvent(val mediaCode: String) : PlayerEvent
data class SwitchChannelEvent(val channelCode: String) : PlayerEvent
/** The player detail screen's player paused or resumed for buffering ([isPaused] while it waits). */
data class PausedStateChangedEvent(val isPaused: Boolean) : PlayerEvent

interface LanguageDialogEvent
data class SubtitleLanguageSelected(val subtitleCode: String?) : LanguageDialogEvent
data class SubtitleSizeSelected(val size: SubtitleSize) : LanguageDialogEvent
data class AudioLanguageSelected(val audioLanguage: Parcelable?) : LanguageDialogEvent

interface PreReleaseEvent
/** Opens a link: web URLs in the app's web screen, anything else as a deep link. */
data class OpenLinkEvent(val url: String?) : PreReleaseEvent, ScreenEvent

interface TvingTalkHandlerEvent
data class ChannelUpdateEvent(val channel: Any) : TvingTalkHandlerEvent
data class IndexEvent(val index: Int) : TvingTalkHandlerEvent
/** The chat connection could not be restored: the channel falls back to polling. */
object ReconnectFailed : TvingTalkHandlerEvent
/** The chat connection is back: polling stops. */
object ReconnectSucceeded : TvingTalkHandlerEvent
