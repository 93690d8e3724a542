/*
 * Wraps the stored action in a ShowAuthGate effect and sends it through the view model's effect
 * channel, suspending until the channel accepts it.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGateAction

class AuthGateActionHandler(
    private val viewModel: MovieInfoViewModel,
    private val action: AuthGateAction,
    private val kind: Int
) {
    // Every kind emits the same event.
    suspend fun handle() {
        viewModel.effectChannel.send(ShowAuthGate(action))
    }
}
