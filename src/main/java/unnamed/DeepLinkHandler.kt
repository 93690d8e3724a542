package unnamed

/** Handles the activity's deep links (activity binding 3; kind 0). */
class DeepLinkHandler(
    @JvmField val sessionInfo: DiTypes.SessionInfo,
    @JvmField val castPlaybackController: CastPlaybackController,
    @JvmField val purchaseManager: PurchaseManager,
    @JvmField val pendingActionHandler: PendingActionHandler,
    @JvmField val kind: Int,
)
