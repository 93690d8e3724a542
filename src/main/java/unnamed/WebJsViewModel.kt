/*
 * Connects a web page's JavaScript bridge to the app and exposes what the page requests as flows.
 * From init onward, the bridge's event flow is collected by a handler that holds this view model.
 * The url, modal and close values travel through buffered channels, while navigation and content
 * values go through shared flows. fetchAndNavigate loads a pair of values and either emits them as
 * a navigation request or runs a fallback.
 */
package unnamed

import com.ralromex.core.webkit.js.FloatingWebToAppInterface
import com.ralromex.logger.TvingLog
import com.ralromex.logger.stringPrintStackTrace
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class WebJsViewModel(viewModelScope: AnalyticsTracker, val config: TaggedWrapper, val navigator: EventTracker, val analytics: CheckWhiteListUseCase, val preferences: ManagerHolder, val playerController: ApiServiceHolder, val layoutState: EventPublisher, val sportsState: WebSessionManager, val contentRepository: TaskScheduler, val webBridge: LoginStateProvider, val dispatcher: WebUrlBuilder, val eventLog: ApiCallRunner, val scriptRunner: AnalyticsLogger) : BaseViewModel() {
    val viewModelScope: AnalyticsTracker = viewModelScope;
    val webInterface: FloatingWebToAppInterface = FloatingWebToAppInterface();
    /**
     * Capacity -2 is Channel.BUFFERED, and receiveAsFlow hands each sent value to only one
     * collector.
     */
    val _urlChannel: Channel<Any> = Channel(-2);
    val urlFlow: Flow<Any>;
    val _modalChannel: Channel<Any> = Channel(-2);
    val modalFlow: Flow<Any>;
    val _closeChannel: Channel<Any> = Channel(-2);
    val closeFlow: Flow<Any>;
    /**
     * These shared flows have no replay and no buffer: emit waits for the current subscribers, and
     * a value emitted with no subscribers is lost.
     */
    val navigationEvents: MutableSharedFlow<Any> = MutableSharedFlow();
    val contentFlow: MutableSharedFlow<Any> = MutableSharedFlow();

    init {
        urlFlow = _urlChannel.receiveAsFlow();
        modalFlow = _modalChannel.receiveAsFlow();
        closeFlow = _closeChannel.receiveAsFlow();
        val webJsEventFlow = webInterface.webJsEventFlow;
        val handler = SuspendTaskRunner(this, null, 18);
        webJsEventFlow.onEach(handler as suspend (Any) -> Unit).launchIn(ViewModelScopeProvider.scopeOf(this));
    }

    companion object {
        // Emits the loaded values as a navigation request; runs the fallback when a value is empty or loading fails
        @JvmStatic
        suspend fun fetchAndNavigate(viewModel: WebJsViewModel, fallback: WebFallbackTask) {
            val function: Function0<*> = fallback
            val result = viewModel.contentRepository.load()
            if (result.isSuccess) {
                val info = result.getOrThrow()
                val primary = info.primary
                val secondary = info.secondary
                // An empty primary or secondary runs the fallback instead of navigating; for
                // example, primary "A1" with an empty secondary never navigates.
                if (primary.length <= 0 || secondary.length <= 0) {
                    function.invoke()
                } else {
                    viewModel.navigationEvents.emit(NavigationRequest(info.primary, secondary))
                }
            }
            // A failed load logs the stack trace and runs the fallback. A successful load has no
            // exception, so each call runs the fallback at most once.
            val error = result.exceptionOrNull()
            if (error != null) {
                TvingLog.e(error.stringPrintStackTrace)
                function.invoke()
            }
        }
    }
}
