package unnamed

/**
 * View model that only carries the sign-in state manager and a network state provider.
 */
class PairedDependencies(
    val first: AuthStateManager,
    val second: NetworkStateProvider
) : BaseViewModel()
