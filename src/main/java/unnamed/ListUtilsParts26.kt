package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import androidx.compose.runtime.collectAsState

/**
 * The view-model base that ViewModelAction drives (kind 0 reload, kind 1 the My-screen event,
 * any other kind "data changed" to the shown web view): the web page it shows, the navigation it
 * asks for, and its own reload.
 */
abstract class AppViewModel : ViewModel() {
    /** Navigation and screen events the screen asks its host for, collected while it is started. */
    @JvmField val navigation = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    @JvmField val navigator = ScreenEventSender(navigation)

    /** The web view bundle the screen shows, null until the page is set up. */
    @JvmField val stateFlow = MutableStateFlow<WebViewBundle?>(null)

    abstract fun reload()
}

/** Sends a navigation or screen event into its view model's navigation stream. */
class ScreenEventSender(private val target: MutableSharedFlow<Any?>) {
    fun navigate(event: Any?) {
        target.tryEmit(event)
    }
}

/** FactoryBundle's and ChannelCards' indexed factory singletons: a factory that stands for its index. */
class IndexedFactory(@JvmField val index: Int)

/** ChannelCards' shared companion state singleton. */
class SharedState

/** A screen entry of the navigation host, as ListUtils.EntryScreen shows it and provides it to the screen's content. */
interface ScreenEntry : androidx.navigation3.runtime.NavKey

/** A screen's own state holder, provided to the screen's content next to its entry. */
class ScreenHolder {
    @JvmField val state: androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(null)
}

/** What the app's screens are handed: the route tracker of the navigation host and the app's event tracker. */
object AppLocals {
    @JvmField val routeTracker = androidx.compose.runtime.staticCompositionLocalOf { RouteTracker() }
    @JvmField val eventTracker = androidx.compose.runtime.staticCompositionLocalOf<EventTracker> { ScreenEventTracker() }
}

/** What EntryScreen provides to its content: the shown entry and the screen's holder. */
object ScreenLocals {
    @JvmField val entry = androidx.compose.runtime.staticCompositionLocalOf<ScreenEntry?> { null }
    @JvmField val holder = androidx.compose.runtime.staticCompositionLocalOf<ScreenHolder?> { null }
}

/** One tracked event as ScreenEventTracker publishes it. */
data class ScreenTrackedEvent(val category: String?, val action: String?, val label: String?, val value: String?, val extra: String?)

/** An event tracker that publishes every tracked event on its events stream. */
class ScreenEventTracker : EventTracker {
    private val stream = kotlinx.coroutines.flow.MutableSharedFlow<Any?>(extraBufferCapacity = 64)

    override fun trackEvent(category: String?, action: String?, label: String?, value: String?, extra: String?) {
        stream.tryEmit(ScreenTrackedEvent(category, action, label, value, extra))
    }

    override fun getEvents(): kotlinx.coroutines.flow.Flow<Any?> = stream
}

/**
 * A route-filtered flow of EntryScreen: kind 0 says whether the tracked top key is [route]
 * (each change once), kind 14 passes the events that are not [route] itself.
 */
class RouteFilter(
    private val kind: Int,
    private val source: kotlinx.coroutines.flow.Flow<Any?>,
    private val route: Any?,
) : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        val flow: kotlinx.coroutines.flow.Flow<Any?> = when (kind) {
            0 -> source.map { it == route }.distinctUntilChanged()
            else -> source.filter { it != route }
        }
        flow.collect(collector)
    }
}

/** The saveable initial value of EntryScreen (kind 13): whether the entry has been shown, false at first. */
class InitialValue(private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = androidx.compose.runtime.mutableStateOf(false)
}

/** EntryScreen's entry effect (kind 12): a newly shown entry is marked shown in the saved value. */
class EntryEffect(
    private val entry: ScreenEntry,
    private val saved: androidx.compose.runtime.MutableState<Any?>,
    private val completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (saved.value != true) {
            saved.value = true
        }
        return Unit
    }
}

/**
 * EntryScreen's lifecycle observer (kind 1): while the entry is shown, a resume marks it shown and
 * a stop clears the mark, so the entry counts as shown again on its next start. Disposed with the old lifecycle.
 */
class LifecycleObserverSetup(
    private val lifecycle: androidx.lifecycle.Lifecycle,
    private val entry: ScreenEntry,
    private val saved: androidx.compose.runtime.MutableState<Any?>,
    private val kind: Int,
) : Function1<androidx.compose.runtime.DisposableEffectScope, androidx.compose.runtime.DisposableEffectResult> {
    override fun invoke(scope: androidx.compose.runtime.DisposableEffectScope): androidx.compose.runtime.DisposableEffectResult {
        val observer = androidx.lifecycle.LifecycleEventObserver { _, event ->
            when (event) {
                androidx.lifecycle.Lifecycle.Event.ON_RESUME -> { saved.value = true }
                androidx.lifecycle.Lifecycle.Event.ON_STOP -> { saved.value = false }
                else -> {}
            }
        }
        lifecycle.addObserver(observer)
        return object : androidx.compose.runtime.DisposableEffectResult {
            override fun dispose() {
                lifecycle.removeObserver(observer)
            }
        }
    }
}

/** The entry stores' lifecycle observer (kind 27): the stores are cleared when their activity finishes. */
class StoreObserver(
    private val kind: Int,
    private val store: EntryViewModelStore,
    private val lifecycle: androidx.lifecycle.Lifecycle,
) : Function1<androidx.compose.runtime.DisposableEffectScope, androidx.compose.runtime.DisposableEffectResult> {
    override fun invoke(scope: androidx.compose.runtime.DisposableEffectScope): androidx.compose.runtime.DisposableEffectResult {
        val observer = androidx.lifecycle.LifecycleEventObserver { source, event ->
            if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY && (source as? android.app.Activity)?.isFinishing == true) {
                store.clearAll()
            }
        }
        lifecycle.addObserver(observer)
        return object : androidx.compose.runtime.DisposableEffectResult {
            override fun dispose() {
                lifecycle.removeObserver(observer)
            }
        }
    }
}

/**
 * EntryScreen's content (kind 0): the screen's web page, laid in [modifier] while the top key is not
 * the excluded route; the view model's messages show as toasts, and its navigation and the screen's
 * events go to [onNavigate].
 */
class EntryScreenContent(
    private val modifier: androidx.compose.ui.Modifier?,
    private val viewModel: ScreenViewModel?,
    private val events: kotlinx.coroutines.flow.Flow<Any?>,
    private val context: android.content.Context,
    private val onNavigate: Function1<*, *>,
    private val routeMatch: androidx.compose.runtime.State<Any?>,
    private val kind: Int,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        val navigate = onNavigate as Function1<Any?, Any?>
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            val vm = viewModel
            androidx.compose.runtime.LaunchedEffect(events) { events.collect { navigate(it) } }
            if (vm != null) {
                androidx.compose.runtime.LaunchedEffect(vm) { vm.navigation.collect { navigate(it) } }
                androidx.compose.runtime.LaunchedEffect(vm) {
                    vm.messages.collect { message ->
                        if (message != null) android.widget.Toast.makeText(context, message.toString(), android.widget.Toast.LENGTH_SHORT).show()
                    }
                }
            }
            val bundle = vm?.stateFlow?.collectAsState()?.value
            androidx.compose.foundation.layout.Box(modifier ?: androidx.compose.ui.Modifier) {
                if (bundle != null && routeMatch.value != true) {
                    androidx.compose.ui.viewinterop.AndroidView(factory = { bundle.webView })
                }
            }
        }
        restartGroup(-370880124, composer, changed, content)
    }
}

/** A stored value that MultiTypeHolder.invoke(id, data) writes through (the preference chain's ManagerHolder). */
interface ShortDramaStateField {
    suspend fun callSuspend(id: String, data: String)
}

/**
 * ChannelCards' secondary keyed-lambda singleton (kind 3), a composable block with no content of
 * its own. (ComposableSlot, the name the companion first used, is the Compose UI library copy.)
 */
class SecondaryKeyedContent(private val kind: Int) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
