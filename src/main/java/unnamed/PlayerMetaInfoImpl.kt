package unnamed

import androidx.lifecycle.ViewModel

/** Case 46: the player's meta info (session, theme, API runner, flags, keys, auth, media API, logger, ads). */
internal class PlayerMetaInfoImpl(
    @JvmField val sessionInfo: DiTypes.SessionInfo,
    @JvmField val themeProvider: PlayerButtonState,
    @JvmField val serviceFactory: ApiCallRunner,
    @JvmField val featureFlags: FeatureFlags,
    @JvmField val keyFactory: KeyFactory,
    @JvmField val authStateManager: AuthStateManager,
    @JvmField val mediaApi: DiTypes.MediaApi,
    @JvmField val analyticsLogger: AnalyticsLogger,
    @JvmField val adManager: AdManager,
) : ViewModel()
