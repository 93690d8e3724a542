package unnamed

/** Handles the pushes the activity receives (activity binding 5). */
class PushHandler(
    @JvmField val engagementTracker: EngagementTracker,
    @JvmField val dialogManager: DialogManager,
    @JvmField val networkStateProvider: NetworkStateProvider,
    @JvmField val reviewManager: ReviewManager,
    @JvmField val sessionManager: SessionManager,
)
