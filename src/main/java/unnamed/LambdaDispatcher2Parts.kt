// The cast button's helpers that LambdaDispatcher2's player cases use.
package unnamed

import android.content.Context
import android.view.View
import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.domain.authgate.model.AuthGateAction
import com.ralromex.player.googlecast.TvingMediaRouteButton
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** The cast button's auth gate: the action that applies now, and how it is carried out. */
interface AuthGateHandler : AuthGateActionProvider, AuthGateActionSubmitter {
    fun resolveAction(): AuthGateAction = getAuthGateAction()

    fun handle(action: AuthGateAction) = submitAction(action)
}

/** What the cast button tracks its analytics under. */
fun interface EventContentProvider {
    fun eventContent(): EventContent?
}

/**
 * The player's cast button content provider (kind 25): the button reports its dialog as the
 * content's cast event whenever a provider is set; no content of its own goes with it.
 */
class EventProviderLambda(val kind: Int) : EventContentProvider {
    override fun eventContent(): EventContent? = null
}

/** The player's cast button gate (kind 13): the chromecast gate of the content on the player, opened over the player. */
fun AuthGateLambda(fragment: PlayerFragment, kind: Int): AuthGateHandler = object : AuthGateHandler {
    override fun getAuthGateAction(): AuthGateAction =
        getAuthGateAction(fragment.playerViewModel().authGate.state.value ?: AuthGate(), FeatureFlag.CHROMECAST)

    override fun submitAction(input: AuthGateAction) = PlayerFragment.handleAuthGateAction(fragment, input)
}

/** The AndroidView factory that shows the remembered cast button. */
class ButtonFactoryLambda(private val button: TvingMediaRouteButton, val kind: Int) : (Context) -> View {
    override fun invoke(context: Context): View = button
}

/** The AndroidView update that enables or disables the cast button. */
class ButtonUpdateLambda(val kind: Int, private val enabled: Boolean) : (View) -> Unit {
    override fun invoke(view: View) {
        view.isEnabled = enabled
    }
}

/** Whether the player is in full screen, as the screen state reports it. */
class FullScreenModeManager(private val provider: ScreenStateProvider) {
    val fullScreenState: StateFlow<Boolean> = object : StateFlow<Boolean> {
        override val value: Boolean get() = provider.state.value.isFullscreen
        override val replayCache: List<Boolean> get() = listOf(value)
        override suspend fun collect(collector: FlowCollector<Boolean>): Nothing {
            provider.state.map { it.isFullscreen }.distinctUntilChanged().collect(collector)
            awaitCancellation()
        }
    }

    val fullScreenMode: StateFlow<Boolean> get() = fullScreenState
}
