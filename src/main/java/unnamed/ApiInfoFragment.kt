/*
 * A bottom sheet that draws its content with Compose, requests episodes from the API URL passed in
 * its arguments, and sends a tracking event once its view exists. It uses two view models: its
 * own, scoped to this fragment for the episode list, and the player's, scoped to the parent
 * fragment, which supplies the tracker holder and analytics params. Any toast it holds is
 * cancelled when the view is destroyed.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import java.util.Objects

/** The short-drama episode sheet (ShortDramaEpisodeBottomSheet), a bottom sheet over the short-drama player. */
class ApiInfoFragment : PlayerBottomSheetFragment() {

    /**
     * Scoped to this sheet's own view model store, so the episode state lives only as long as the
     * sheet.
     */
    val viewModel by run {
        // The owner is resolved on first access of the view model, not while the fragment is being
        // constructed.
        val owner = lazy(LazyThreadSafetyMode.NONE) { this as ViewModelStoreOwner }
        createViewModelLazy(
            ShortDramaEpisodeViewModel::class,
            { owner.value.viewModelStore },
            { (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
            { (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory },
        )
    }
    private val secondaryViewModel by run {
        // The player's view model: the sheet is shown in the short-drama player fragment's child fragment manager.
        val owner = lazy(LazyThreadSafetyMode.NONE) { requireParentFragment() as ViewModelStoreOwner }
        createViewModelLazy(
            ShortDramaViewModel::class,
            { owner.value.viewModelStore },
            { (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
            { (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory },
        )
    }

    var adapter: AuthGateNavigator? = null
    var toast: Toast? = null

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // requireContext throws if the fragment is not attached.
        return ComposeView(Objects.requireNonNull(requireContext())).apply {
            // The composable body is supplied by DispatchingFunction2, bound to this fragment.
            setContent(composableLambdaInstance(-1035571040, true, DispatchingFunction2(this@ApiInfoFragment, 26)) as @Composable () -> Unit)
        }
    }

    /** Closes the sheet (the player does so when its page changes). */
    fun closeSheet() = dismiss()

    override fun onDestroyView() {
        // Cancelling here stops a pending toast from outliving the sheet's view.
        toast?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // A missing "key_info_api_url" argument becomes an empty string, so a request is still
        // made.
        viewModel.requestEpisodes(null, arguments?.getString("key_info_api_url") ?: "")
        val screenModel = secondaryViewModel
        val tracker = screenModel.castPlayerHolder
        val screen = screenModel.buildAnalyticsParams()
        // The event's params come from the tracker holder, built from the player's current
        // analytics params.
        tracker.tracker.track(PlayerAccountEvent(tracker.toEventParams(screen), TrackingSource.DEFAULT))
    }
}
