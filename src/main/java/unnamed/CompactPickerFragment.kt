package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

/** The picker on a compact screen. */
class CompactPickerFragment : Fragment() {
    val viewModel: PickerViewModel by viewModels()
}
