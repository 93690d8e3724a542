package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels

/** Shows the guide in a dialog; an event from the guide dismisses it (kind 3). */
class GuideDialogFragment : DialogFragment() {
    val viewModel: GuideViewModel by viewModels()
}
