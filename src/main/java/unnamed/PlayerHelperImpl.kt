package unnamed

import androidx.lifecycle.ViewModel

/** Case 45: the player helper: player config, analytics, scheduled calls, logger, notifications and auth state. */
class PlayerHelperImpl(
    @JvmField val playerConfig: DiTypes.PlayerConfig,
    @JvmField val analyticsEventCollector: AnalyticsEventCollector,
    @JvmField val taskScheduler: TaskScheduler,
    @JvmField val analyticsLogger: AnalyticsLogger,
    @JvmField val delegatingWrapper: DelegatingWrapper,
    @JvmField val authStateManager: AuthStateManager,
) : ViewModel()
