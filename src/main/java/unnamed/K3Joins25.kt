package unnamed

/**
 * SwitchingProvider case 24 hands LiveMenuViewModel's live board source (its third slot, a
 * [LiveBoardFetcher]) as viewModelComponent.colorSpecRepository(): the live board fetcher under the DI's name.
 */
class ColorSpecRepository(client: ApiClient, boardStore: AnalyticsTracker2) : LiveBoardFetcher(client, boardStore)

/** SwitchingProvider case 24's seventh LiveMenuViewModel slot (a [Counter] of [kind]) under the DI's name. */
class LiveChannelSource(kind: Int) : Counter(kind)

/** A remote service as CheckWhiteListUseCase.invokeService names it: its name and its methods' names. */
class ServiceDescriptor(@JvmField val name: String, @JvmField val methods: List<String>)

/** What CheckWhiteListUseCase.invokeService calls through: [service] on [domain], the method [serviceName] when one is named. */
interface ServiceClient {
    suspend fun call(domain: String, service: ServiceDescriptor, serviceName: String?): Any?
}

/**
 * RequestContext's two-value case: the short-drama screen's tab [key] takes the new state [value]
 * (MediaController.selectTab), in the view model's scope.
 */
internal class UiStateSetter(
    private val controller: MediaController,
    private val key: String,
    private val value: String,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        controller.selectTab(key, value)
    }
}
