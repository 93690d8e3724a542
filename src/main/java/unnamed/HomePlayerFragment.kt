package unnamed

import androidx.fragment.app.viewModels

/** The home tab's player (kind 11). */
class HomePlayerFragment : DispatchedComposeFragment(11) {
    val viewModel: HomePlayerViewModel by viewModels()
}
