package unnamed

import androidx.fragment.app.FragmentActivity
import com.ralromex.player.toolbar.PlayerToolbar

/**
 * Carries out the player controller's events for the player fragment (DependencyProvider case 13):
 * requests that only the fragment can fulfil go to [fragmentActionListener], navigation to
 * [navigationListener]. The fragment sets both on attach and clears them on detach.
 */
class PlaybackControllerEventHandler internal constructor(
    private val activity: FragmentActivity?,
    private val player: BasePlayerController,
    private val adManager: PlayerConfig2,
    private val screenStateProvider: ScreenStateProvider,
    private val screenRotationManager: ScreenRotationManager2,
    private val playerToolbar: PlayerToolbar,
    private val subtitleManager: SubtitleManager,
    private val colorSpec: ColorSpec,
    private val analyticsEventCollector: AnalyticsEventCollector,
    private val sessionRecorder: PlayerSessionRecorder,
) {
    /** What the controller asks of the hosting fragment. */
    sealed interface FragmentAction {
        object EnterPip : FragmentAction
        object CloseTableTop : FragmentAction
    }

    var fragmentActionListener: ((FragmentAction) -> Unit)? = null
    var navigationListener: ((ControllerEvent) -> Unit)? = null

    fun handleEvent(event: ControllerEvent) {
        when (event) {
            is ControllerEvent.Fragment -> fragmentActionListener?.invoke(event.action)
            ControllerEvent.Back -> navigationListener?.invoke(event)
        }
    }
}
