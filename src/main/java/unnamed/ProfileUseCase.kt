package unnamed

/** The profile use case (CoreComponent.profileUseCase()): the user's stores and the two event trackers. */
class ProfileUseCase(
    @JvmField val userRepository: UserRepository,
    @JvmField val analyticsEventCollector: AnalyticsEventCollector,
    @JvmField val hackleEventTracker: HackleEventTracker,
)
