package unnamed

/**
 * View model that only carries a schedule config source and a network state provider.
 */
class PairedDependencies(
    val first: ScheduleConfigSource,
    val second: NetworkStateProvider
) : BaseViewModel()
