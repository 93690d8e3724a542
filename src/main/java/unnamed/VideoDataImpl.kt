package unnamed

import androidx.lifecycle.ViewModel

/** Case 8: the video data screen: auth state, content repository, result mapper, page addresses and analytics. */
class VideoDataImpl(
    @JvmField val authStateManager: AuthStateManager,
    @JvmField val contentRepository: ContentRepository,
    @JvmField val resultMapper: PlayerResultMapper,
    @JvmField val webUrlBuilder: WebUrlBuilder,
    @JvmField val analyticsTracker: AnalyticsTracker,
) : ViewModel()
