/*
 * Fragment whose view is a new ComposeView on each onCreateView, with content from a composable
 * lambda built around this fragment.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

/** A title bar screen: its Compose content is DispatchingFunction2's kind 13 over [viewModelLazy]. */
class HeaderFragment : Fragment() {
    /**
     * Fragment-scoped view model, created on first access and kept across configuration changes.
     */
    val viewModelLazy: Lazy<HeaderViewModel> = viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent(composableLambdaInstance(-764352274, true, DispatchingFunction2(this@HeaderFragment, 13)) as @Composable () -> Unit)
        }
}
