package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate
import kotlin.coroutines.Continuation

/**
 * The combine block of PlayerDetailViewModel.adStateFlow: takes the linear-ad gate and the
 * internal playing flag, and gives the gate that the ad state shows. The flag only triggers the
 * recomputation; the result is the newest gate.
 */
class AuthGateCombiner(
    val owner: PlayerDetailViewModel,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (AuthGate, Boolean?) -> AuthGate {
    override suspend fun invoke(gate: AuthGate, playing: Boolean?): AuthGate = gate
}
