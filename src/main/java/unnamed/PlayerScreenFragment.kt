package unnamed

import androidx.fragment.app.activityViewModels

/** The player page (kind 10), on the activity's player view model. */
class PlayerScreenFragment : DispatchedComposeFragment(10) {
    val viewModelLazy: Lazy<PlayerViewModel> = activityViewModels<PlayerViewModel>()
}
