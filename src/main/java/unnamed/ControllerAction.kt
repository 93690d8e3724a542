// What the player's controller fragment asks its player fragment to do.
package unnamed

interface ControllerAction

/** The live player's controller actions are the same family. */
typealias PlayerControllerAction = ControllerAction

class BackAction : ControllerAction

// PauseAction, RewindAction and ForwardAction are the picture-in-picture window's controls (PipControlAction.kt).

object CloseAction : ControllerAction { @JvmStatic val instance get() = CloseAction }
object PlayAction : ControllerAction, PipControlAction { @JvmStatic val instance get() = PlayAction }
/** Plays even where the player would hold back (the flag is set before play). */
object ForcePlayAction : ControllerAction { @JvmStatic val instance get() = ForcePlayAction }
object SettingsAction : ControllerAction { @JvmStatic val instance get() = SettingsAction }
object LockAction : ControllerAction { @JvmStatic val instance get() = LockAction }
object UnlockAction : ControllerAction { @JvmStatic val instance get() = UnlockAction }

data class SeekAction(val value: Long) : ControllerAction
/** The controller's picture-in-picture, play-contents and progress bar buttons (gated by the auth gate). */
object PipAction : ControllerAction
object PlayContentsAction : ControllerAction
object ProgressAction : ControllerAction
class SubtitleAction : ControllerAction
class SpeedAction : ControllerAction
class QualityAction : ControllerAction
class VolumeAction : ControllerAction

object OpenTvingTalkAction : ControllerAction { val INSTANCE get() = this }
object PlayNextSportsClipAction : ControllerAction { val INSTANCE get() = this }
object RefreshMoreMenuAction : ControllerAction { val INSTANCE get() = this }
object ShowPrimaryMenuAction : ControllerAction { val INSTANCE get() = this }
object ShowExtraMenuAction : ControllerAction { val INSTANCE get() = this }
object CloseMoreMenuAction : ControllerAction { val INSTANCE get() = this }
object CollapseAction : ControllerAction { val INSTANCE get() = this }

data class PlayMediaAction(val mediaCode: String) : ControllerAction
data class SwitchChannelAction(val channelCode: String) : ControllerAction
class OpenAdLinkAction : ControllerAction
data class ForwardedAction(val payload: Any?) : ControllerAction
data class DelegatedAction(val payload: Any?) : ControllerAction
data class IndexAction(val index: Int) : ControllerAction

/** The cast session ended while the player screen was casting. */
object CastEndedAction : ControllerAction
/** Closes the player's error or notice dialog (its close button, or a tap outside it). */
object DismissAction : ControllerAction
/** Loads the content on screen again (the retry button of the player's error dialog). */
object RetryAction : ControllerAction
/** Opens the default plan page (no plan page URL is configured). */
object OpenPlanPage : ControllerAction
/** Opens the configured plan page at [url]. */
data class OpenPlanPageUrl(val url: String) : ControllerAction
