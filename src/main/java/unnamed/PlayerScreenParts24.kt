// The player screens DispatchingFunction2 kinds 10, 11 and 14 draw (session 24): plain fragments whose compose content is
// that kind, showing the states they are handed.
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import net.cj.cjhv.gs.tving.presentation.root.MainActivity

private fun playerScreenRestart(key: Int, composer: Composer, changed: Int, content: @Composable () -> Unit) {
    composableLambdaInstance(key, true, content).invoke(composer, changed)
}

/** A fragment whose view is the compose content of DispatchingFunction2 [kind] over itself; the screen state comes from the main screen. */
abstract class DispatchedComposeFragment(private val kind: Int) : Fragment() {
    var screenStateProvider: ScreenStateProvider? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (screenStateProvider == null) screenStateProvider = (activity as? MainActivity)?.screenStateProvider
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent { content(0, currentComposer) }
        }

    fun content(changed: Int, composer: Composer) {
        DispatchingFunction2(this, kind).invoke(composer, changed)
    }
}

/** The player's state and its overlay, as the player page reads them: its small-screen mode and the paused ad over it. */
val PlayerViewModel.playerState: StateFlow<Boolean> get() = smallScreenMode
val PlayerViewModel.overlayState: StateFlow<PausedAd?> get() = pausedAd

/** The player page (kind 10), on the activity's player view model. */
class PlayerScreenFragment : DispatchedComposeFragment(10) {
    val viewModelLazy: Lazy<PlayerViewModel> = activityViewModels<PlayerViewModel>()
}

/** The player page's content (kind 0): a black player area, the paused ad's note over it while one is shown. */
class PlayerScreenPageContent(
    val kind: Int,
    val page: PlayerScreenFragment,
    val screenState: State<ScreenState>,
    val playerState: State<Boolean>,
    val overlayState: State<PausedAd?>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = playerScreenRestart(-1101529001, composer, changed) {
        Box(Modifier.fillMaxSize().background(Color.Black), contentAlignment = if (playerState.value) Alignment.BottomEnd else Alignment.Center) {
            val overlay = overlayState.value
            if (overlay != null) Text(overlay.toString(), Modifier.padding(16.dp), color = Color.White)
        }
    }
}

/** The home player's state: its screen, source, platform and player type, and whether an ad is playing. */
class HomePlayerViewModel : ViewModel() {
    val uiState = MutableStateFlow<Any?>(null)
    val dataSource = MutableStateFlow<Any?>(null)
    val platformType = MutableStateFlow<String?>(null)
    val adPlaying = MutableStateFlow(false)
    val playerType = MutableStateFlow<Any?>(null)
}

/** The home tab's player (kind 11). */
class HomePlayerFragment : DispatchedComposeFragment(11) {
    val viewModel: HomePlayerViewModel by viewModels()
}

/** The home player's content: the player area, with what it plays and whether an ad plays. */
class HomePlayerScreenContent(
    val fragment: HomePlayerFragment,
    val screenState: State<ScreenState>,
    val uiState: State<Any?>,
    val homeDataSource: State<Any?>,
    val homePlatformType: State<String?>,
    val isAdPlaying: State<Boolean>,
    val homePlayerType: State<Any?>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = playerScreenRestart(-1101529002, composer, changed) {
        Column(Modifier.fillMaxSize().background(Color.Black).padding(16.dp)) {
            homeDataSource.value?.let { Text(it.toString(), color = Color.White) }
            homePlatformType.value?.let { Text(it, color = Color.White) }
            if (isAdPlaying.value) Text("AD", color = Color.White)
        }
    }
}

/** Holds the player page and draws its content (kind 14). */
class PlayerContainerFragment : DispatchedComposeFragment(14) {
    var playerFragment: PlayerScreenFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playerFragment = childFragmentManager.findFragmentByTag("PlayerScreenFragment") as? PlayerScreenFragment
            ?: PlayerScreenFragment().also { childFragmentManager.beginTransaction().add(it, "PlayerScreenFragment").commitNow() }
    }
}
