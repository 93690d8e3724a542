/*
 * A view model that keeps the in-app web page's fifteen injected dependencies as public fields.
 * Its one method returns the client config, and the other fields are read directly by callers.
 */
package unnamed

import androidx.lifecycle.ViewModel

/** Case 68: the in-app web page (TvingWebActivity). */
class TvingWebViewModel(
    @JvmField val navigationRouter: NavigationRouter,
    @JvmField val taskScheduler: TaskScheduler,
    @JvmField val serviceCaller: CheckWhiteListUseCase,
    @JvmField val webUrlBuilder: WebUrlBuilder,
    @JvmField val taggedWrapper: TaggedWrapper,
    @JvmField val clientConfig: DiTypes.ClientConfig,
    @JvmField val webSessionManager: WebSessionManager,
    @JvmField val resultMapper: PlayerResultMapper,
    @JvmField val billingWebBridge: BillingWebBridge,
    @JvmField val keywordLoader: KeywordLoader,
    @JvmField val eventHandler: SuspendRunner,
    @JvmField val loginStateProvider: LoginStateProvider,
    @JvmField val serviceFactory: ApiCallRunner,
    @JvmField val playbackSettings: DiTypes.PlaybackSettings,
    @JvmField val adManager: AdManager,
) : ViewModel() {
    fun getClientConfig(): DiTypes.ClientConfig = clientConfig
}
