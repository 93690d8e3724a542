package unnamed

/** Runs the actions waiting for the main screen (activity binding 4). */
class PendingActionHandler(
    @JvmField val store: PendingActionStore,
    @JvmField val activityTracker: ActivityTracker,
    @JvmField val sessionInfo: DiTypes.SessionInfo,
    @JvmField val permissionManager: PermissionManager,
)
