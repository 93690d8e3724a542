package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

/**
 * The live player screen's fragment as SwitchLambda5 case 26 reads it: the screen state provider
 * and the player, schedule and overlay view models whose states its composition collects.
 */
class LivePlayerFragment : Fragment() {
    var screenStateProvider: ScreenStateProvider? = null

    private val playerViewModelLazy = viewModels<LiveDetailViewModel>()
    private val scheduleViewModelLazy = activityViewModels<ScheduleViewModel>()
    val overlayViewModelLazy = viewModels<OverlayViewModel>()

    fun playerViewModel(): LiveDetailViewModel = playerViewModelLazy.value

    fun scheduleViewModel(): ScheduleViewModel = scheduleViewModelLazy.value
}
