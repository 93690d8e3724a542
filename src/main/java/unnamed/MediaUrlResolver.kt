package unnamed

import androidx.lifecycle.ViewModel

/** Case 38: resolves the media URLs of the player and the downloads. */
class MediaUrlResolver(
    @JvmField val authStateManager: AuthStateManager,
    @JvmField val downloadManagerListener: DownloadManagerListener,
    @JvmField val downloadStorage: DownloadSettings,
    @JvmField val keyFactory: KeyFactory,
    @JvmField val taskScheduler: TaskScheduler,
    @JvmField val loginStateProvider: LoginStateProvider,
    @JvmField val userStateReader: UserStateReader,
    @JvmField val preferenceAccessor: PreferenceAccessor,
    @JvmField val mediaUrlBuilder: MediaUrlBuilder,
    @JvmField val analyticsTracker: AnalyticsTracker,
    @JvmField val webUrlBuilder: WebUrlBuilder,
    @JvmField val mediaCache: MediaCache,
) : ViewModel()
