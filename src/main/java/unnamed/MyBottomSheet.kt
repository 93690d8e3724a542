/*
 * Builds the sheet's body as a Compose view and closes the sheet when the view model reports a
 * finished sign-out. The view model is scoped to this fragment but created through the activity's
 * Hilt factory, so its constructor dependencies are supplied. The sign-out listener runs only
 * while the view is at least started, and stops with the view's lifecycle.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The my-page bottom sheet (shown by EventNavigator under "TAG_MY_BOTTOM_SHEET"): settings, user info and sign-out. */
class MyBottomSheet : BottomSheetDialogFragment() {

    /**
     * viewModels() uses the overridden factory below, so the constructor arguments are injected
     * rather than needing a no-argument constructor.
     */
    val viewModel: MyBottomSheetViewModel by viewModels()

    /** The hosting activity's Hilt view-model factory, which builds the sheet's view model with its dependencies. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    @Inject
    lateinit var navigator: FragmentHostDelegate

    @Inject
    lateinit var screenStateProvider: ScreenStateProvider2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // composableLambdaInstance wraps the body under a fixed key so Compose can keep its
            // state across recompositions; the fragment itself is handed to the body.
            setContent(composableLambdaInstance(-1216316420, true, DispatchingFunction2(this@MyBottomSheet, 3)) as @Composable () -> Unit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A finished sign-out closes the sheet.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Any emitted value dismisses the sheet. Because events reads a buffered channel,
                // a sign-out that finishes while the sheet is stopped waits in the channel and is
                // handled on the next start instead of being lost.
                viewModel.events.collect { dismiss() }
            }
        }
    }
}
