package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

/** The picker on an expanded screen. */
class ExpandedPickerFragment : Fragment() {
    val viewModel: PickerViewModel by viewModels()
}
