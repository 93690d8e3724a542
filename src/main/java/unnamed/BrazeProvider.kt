package unnamed

/**
 * The Braze set-up that the DI builds once (ProviderFactory3 case 5) and the analytics initializer
 * reads: the event tracker that keeps the user attributes, and the SDK-auth failure handler.
 */
class BrazeProvider internal constructor(
    val developerConfiguration: DeveloperConfiguration,
    /** Sets the device-id attribute once and syncs the install-store attribute (AnalyticsManagerInitializer). */
    val userAttributes: BrazeEventTracker,
    /** Handles Braze SDK-authentication failures (AnalyticsManagerInitializer subscribes it). */
    val authHandler: CoroutineHolder,
    val timer: Timer2,
    val userAttributeSync: UserAttributeSync,
    internal val eventQueue: androidx.navigation3.runtime.NavBackStack<*>,
    val settings: BrazeSettings,
)

/** The in-app push-agreement use case (CheckWhiteListUseCase): the user-attribute sync, which holds the push preferences and the dispatcher. */
val BrazeProvider.updatePushAgreementUseCase: UserAttributeSync get() = userAttributeSync
