/*
 * The fragment's whole view is a ComposeView that shows NavHomeContainer inside TvingTheme. The
 * inflater and container go unused because Compose builds the view.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

class HostFragment : androidx.fragment.app.Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).also {
        it.setContent {
            theme.TvingTheme {
                NavHomeContainer()
            }
        }
    }


}
