// The download screen's actions that need no data of their own, and its message and quality prompts.
package unnamed

import androidx.annotation.StringRes

/** Accepted by the download screen and left unhandled. */
object SilentEffect : Action
object NoOpEffect : Action
open class PassiveEffect : Action

/** The network dropped: the screen offers the settings. */
object NetworkDisconnectedEffect : Action

/** Restarts the app in a fresh task. */
object RestartAction : Action

/** A short message shown as a toast. */
data class HiddenMessage(@StringRes val messageResId: Int) : Action

/** Asks for the download quality before a first download. */
data class ShowFirstDownloadAlertQuality(val quality: DownloadQuality) : Action
