package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The state starts at 1_000_000 with the flag off, and init writes the same values again.
 */
class RateLimiter(val config: RateLimiterConfig, val listener: StateHolder) : BaseViewModel() {
  val uiState = MutableStateFlow(RateLimitState(1_000_000, false))

  init {
    // Puts the state back to its initial values right after creation.
    uiState.update { RateLimitState(1_000_000, false) }
  }
}
