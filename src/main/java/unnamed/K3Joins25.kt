package unnamed

/**
 * SwitchingProvider case 24 hands LiveMenuViewModel's live board source (its third slot, a
 * [LiveBoardFetcher]) as viewModelComponent.colorSpecRepository(): the live board fetcher under the DI's name.
 */
class ColorSpecRepository(client: ApiClient, boardStore: AnalyticsTracker2) : LiveBoardFetcher(client, boardStore)

/** SwitchingProvider case 24's seventh LiveMenuViewModel slot (a [Counter] of [kind]) under the DI's name. */
class LiveChannelSource(kind: Int) : Counter(kind) {
    /** The commands sent to the live menu (CollectorLambda flag 2 collects [LiveChannelCommands.flow]). */
    val source = LiveChannelCommands()
}

/** The live menu's command stream: [MenuCommand]s sent with [send] reach the menu's collector in order. */
class LiveChannelCommands {
    private val commands = kotlinx.coroutines.flow.MutableSharedFlow<Any?>(extraBufferCapacity = 64)
    val flow: kotlinx.coroutines.flow.Flow<Any?> get() = commands

    /** Sends [command] to the menu; false when the buffer is full. */
    fun send(command: MenuCommand): Boolean = commands.tryEmit(command)
}

/** Hands each command of the live channel source to the live menu (reset, or open a channel), as PlayerStateCollector's kind 1 does. */
class ActionCallbackHolder(owner: LiveMenuViewModel) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    private val commands = PlayerStateCollector(owner, 1)

    override suspend fun emit(value: Any?) = commands.emit(value)
}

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
