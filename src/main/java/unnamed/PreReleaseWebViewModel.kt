package unnamed

import androidx.lifecycle.ViewModel

/** Case 43: the pre-release web page: page addresses, device codes, cast, analytics and the client identity. */
class PreReleaseWebViewModel(
    @JvmField val webUrlBuilder: WebUrlBuilder,
    @JvmField val taggedWrapper: TaggedWrapper,
    @JvmField val castManagerHolder: CastManagerHolder,
    @JvmField val analyticsTracker: AnalyticsTracker,
    @JvmField val clientConfig: DiTypes.ClientConfig,
) : ViewModel()
