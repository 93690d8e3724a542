package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.domain.authgate.model.AuthGateAction

// The cast button's helpers that LambdaDispatcher2's player cases use.

/** The cast button's auth gate: the action that applies now, and how it is carried out. */
interface AuthGateHandler : AuthGateActionProvider, AuthGateActionSubmitter {
    fun resolveAction(): AuthGateAction = getAuthGateAction()

    fun handle(action: AuthGateAction) = submitAction(action)
}

/** The player's cast button gate (kind 13): the chromecast gate of the content on the player, opened over the player. */
fun AuthGateLambda(fragment: PlayerFragment, kind: Int): AuthGateHandler = object : AuthGateHandler {
    override fun getAuthGateAction(): AuthGateAction =
        getAuthGateAction(fragment.playerViewModel().authGate.state.value ?: AuthGate(), FeatureFlag.CHROMECAST)

    override fun submitAction(input: AuthGateAction) = PlayerFragment.handleAuthGateAction(fragment, input)
}
