package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

/** Shows the guide over its screen; an event from the guide closes it (kind 2). */
class GuideFragment : Fragment() {
    val viewModel: GuideViewModel by viewModels()
    var screenStateProvider: ScreenStateProvider? = null
}
