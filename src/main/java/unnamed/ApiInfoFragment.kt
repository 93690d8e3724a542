package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.compose.ui.platform.ComposeView

import java.util.Objects

class ApiInfoFragment : BaseFragment() {

    val viewModel by run {
        // The key lambdas and the factory share this single owner lazy, so all three resolve the
        // same owner.
        val owner = Lazies.of(LazyMode.NONE, FragmentLambda(FragmentLambda(this, 20), 21))
        ViewModelLazies.create(
            this,
            ShortDramaEpisodeViewModel::class,
            LazyOwnerLambda(owner, 10),
            LazyOwnerLambda(owner, 11),
            ViewModelFactoryLambda(this, owner, 0),
        )
    }
    private val secondaryViewModel by run {
        val owner = Lazies.of(LazyMode.NONE, FragmentLambda(OwnerLambda(this, 16), 22))
        ViewModelLazies.create(
            this,
            ShortDramaViewModel::class,
            LazyOwnerLambda(owner, 12),
            LazyOwnerLambda(owner, 13),
            ViewModelFactoryLambda(this, owner, 1),
        )
    }

    var adapter: AuthGateNavigator? = null
    var toast: Toast? = null

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        return ComposeView(Objects.requireNonNull(requireContext())).apply {
            ComposeViews.setContent(this, ContentLambda(-1035571040, DispatchingFunction2(this@ApiInfoFragment, 26), true))
        }
    }

    override fun onDestroyView() {
        // The toast is cancelled before the view goes, so it does not linger after the screen.
        toast?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // A missing "key_info_api_url" argument loads with an empty URL instead of failing.
        viewModel.load(null, arguments?.getString("key_info_api_url") ?: "")
        val screenModel = secondaryViewModel
        val tracker = screenModel.analytics
        val screen = screenModel.currentScreen()
        // One event is sent per view creation, so a recreated view sends it again.
        tracker.sender.send(PlayerAccountEvent(AnalyticsTracker.prepare(screen), TrackingSource.DEFAULT))
    }
}
