// The navigation host's routes (ListUtils.NavHost registers one entry per route class), the entries'
// content, and the small callbacks and effects the host builds. No file names the screen of a route:
// each entry's content lays out what it captures and runs its captured callbacks as their names say.
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavKey
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope

data object HostRoute : NavKey
data object ForwardRoute : NavKey
data object ExcludedRoute : NavKey {
    @JvmStatic val INSTANCE get() = ExcludedRoute
}
data object OptionsRoute : NavKey
data object BackRoute : NavKey
data object BackAltRoute : NavKey
data object FixedRoute : NavKey
data object FixedBackRoute : NavKey
data object FixedAltRoute : NavKey
data object TrackedRoute : NavKey
data object TrackedDetailRoute : NavKey
data object TrackedListRoute : NavKey
data object TrackedGridRoute : NavKey
data object TrackedPageRoute : NavKey
data object TrackedMainRoute : NavKey
data object StackRoute : NavKey
data object StackDetailRoute : NavKey
data object StackListRoute : NavKey

/** What the host shows beside its routes (NavHost's host). */
class ContentHost {
    companion object {
        @JvmStatic
        fun render(modifier: Modifier?, content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int) =
            J4MemberViews.contentHost(modifier, content, composer, changed)
    }
}

/** The options route's settings (NavHost's options). */
class DetailOptions

/** Draws [content] in the calling composition (the entries' content lambdas are called with a Composer). */
private fun show(key: Int, composer: Composer, changed: Int, content: @Composable () -> Unit) {
    composableLambdaInstance(key, true, content).invoke(composer, changed)
}

/** A full-size page; back runs [onBack] when one is given. */
@Composable
private fun RoutePage(onBack: (() -> Any?)?) {
    if (onBack != null) BackHandler { onBack() }
    Box(Modifier.fillMaxSize())
}

/** Entry content with one capture: kind 0 the home route's page, kind 13 a sheet request's content. */
class SingleContent(private val captured: Any?, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(key: Any?, composer: Composer, changed: Int) = show(-1192410240, composer, changed) {
        when (kind) {
            13 -> (captured as SheetRequest).content()
            else -> RoutePage(null)
        }
    }
}

/** Entry content with two captures: kind 0 the host's route page, kind 9 a menu sheet whose row selects it. */
class CapturingContent(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?, Composer, Int) -> Unit {
    override fun invoke(key: Any?, composer: Composer, changed: Int) = show(600494865, composer, changed) {
        when (kind) {
            9 -> Box(Modifier.fillMaxSize().clickable { (first as (Any?) -> Any?).invoke(second) })
            else -> RoutePage(null)
        }
    }
}

/** A page that navigates through [navigate] (kinds 2 and 3). */
class NavigateContent(private val navigate: Function1<*, *>, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(key: Any?, composer: Composer, changed: Int) = show(-547123045, composer, changed) { RoutePage(null) }
}

/** A page whose back runs its third capture (kind 5: options, navigate, go back; kind 7: route flow, navigate, navigator's back). */
class TripleContent(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(key: Any?, composer: Composer, changed: Int) = show(1002389849, composer, changed) {
        RoutePage(third as () -> Any?)
    }
}

/** A page whose back runs [goBack] (kinds 0 and 1). */
class NavigateBackContent(private val navigate: Function1<*, *>, private val goBack: () -> Any?, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(key: Any?, composer: Composer, changed: Int) = show(1510993764, composer, changed) { RoutePage(goBack) }
}

/** Kind 0: a page whose back runs its capture; kind 1: a list item drawing its captured content. */
class WrappedContent(private val captured: Any?, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    constructor(kind: Int, content: Function2<*, *, *>) : this(content as Any?, kind)

    override fun invoke(key: Any?, composer: Composer, changed: Int) {
        if (kind == 1) {
            (captured as (Composer, Int) -> Unit).invoke(composer, changed)
        } else {
            show(1992234514, composer, changed) { RoutePage(captured as () -> Any?) }
        }
    }
}

/** The fixed routes' content: a page with nothing to run. */
object StaticContents {
    private val page: @Composable (Any?) -> Unit = { RoutePage(null) }
    @JvmField val fixed: Any = composableLambdaInstance(1, true, page)
    @JvmField val fixedAlt: Any = composableLambdaInstance(2, true, page)
}

/** A tracked page (kinds 0 to 2): marks the host started when shown; back runs [back]. */
class TrackedContent(
    private val routeFlow: Any?,
    private val flagOn: () -> Unit,
    private val back: () -> Unit,
    private val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(key: Any?, composer: Composer, changed: Int) = show(-1369337281, composer, changed) {
        LaunchedEffect(Unit) { flagOn() }
        RoutePage(back)
    }
}

/** A tracked list (kinds 0 and 1): marks the host started while shown, not started when it leaves; back runs [back]. */
class TrackedListContent(
    private val routeFlow: Any?,
    private val flagOn: () -> Unit,
    private val back: () -> Unit,
    private val navigate: Function1<*, *>,
    private val flagOff: () -> Unit,
    private val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(key: Any?, composer: Composer, changed: Int) = show(618221743, composer, changed) {
        DisposableEffect(Unit) {
            flagOn()
            onDispose { flagOff() }
        }
        RoutePage(back)
    }
}

/** The tracked main page (kind 3): marks the host started when shown; back runs [back]. */
class TrackedMainContent(
    private val kind: Int,
    private val routeFlow: Any?,
    private val flagOn: () -> Unit,
    private val back: () -> Unit,
    private val navigate: Function1<*, *>,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(key: Any?, composer: Composer, changed: Int) = show(1694218846, composer, changed) {
        LaunchedEffect(Unit) { flagOn() }
        RoutePage(back)
    }
}

/** A stacked page (kinds 0 and 1): back runs the navigator's [back]. */
class StackContent(private val navigate: Function1<*, *>, private val back: () -> Unit, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(key: Any?, composer: Composer, changed: Int) = show(65012290, composer, changed) { RoutePage(back) }
}

/**
 * A bound method reference, in Kotlin's FunctionReference shape: kinds 11 and 12 are
 * EventNavigator.popBackStack.
 */
class MethodReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = (boundReceiver as EventNavigator).popBackStack()
}

/** The navigator's back (kinds 0 and 1): pops the current back stack. */
class NavigatorAction(private val navigator: EventNavigator, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}

/** The host's navigate (kind 25): the navigator takes the event, then the caller's onNavigate hears of it. */
class NavigateAction(private val kind: Int, private val onNavigate: Function1<*, *>, private val navigator: EventNavigator) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        navigator.navigate(event as PendingEvent)
        (onNavigate as (Any?) -> Any?).invoke(event)
    }
}

/** Back from a tracked page (kind 11): the host is no longer started, and the stack pops. */
class FlagBack(private val kind: Int, private val navigator: EventNavigator, private val started: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        started.value = false
        navigator.popBackStack()
    }
}

/** The host's start (kind 5): the latest onStart gets the callback that marks the host started. */
class StartEffect(
    private val latestStart: State<*>,
    private val started: MutableState<Any?>,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (latestStart.value as (Any?) -> Any?).invoke(StartedFlag(16, started))
    }
}

/** Tells the latest onOverlayChange (kind 4), once the host started, whether an overlay is on top or just below it. */
class OverlayEffect(
    private val belowIsOverlay: Boolean,
    private val isOverlay: Boolean,
    private val latestOverlayChange: State<*>,
    private val started: MutableState<Any?>,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (started.value == true) {
            (latestOverlayChange.value as (Any?) -> Any?).invoke(isOverlay || belowIsOverlay)
        }
    }
}

/** The sheet a screen asks the host to show (ListUtils.SheetHost): its content. */
class SheetRequest(val content: @Composable () -> Unit)

/** The sheet request that the screen below provides, if any. */
object SheetLocals {
    @JvmField val request = androidx.compose.runtime.compositionLocalOf<SheetRequest?> { null }
}

/** What the sheet host shows: a menu sheet, or the sheet request of the screen below (LocalSheet). */
sealed interface SheetContent

/** A menu sheet; its row selects it (the host's onSelect). */
class MenuSheet : SheetContent

data object LocalSheet : SheetContent

/** The sheet host's state: the content shown ([content] holds a SheetContent or null) and the sheet's state. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class SheetModel(
    val content: androidx.compose.runtime.MutableState<Any?>,
    val sheetState: androidx.compose.material3.SheetState,
)

/** A sheet's content as a composable lambda of (Composer, Int): kind 29 draws the request's content. */
class RequestContent(private val captured: Any?, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = show(855070159, composer, changed) {
        (captured as SheetRequest).content()
    }
}

/** A dialog sheet's frame: the content sits at the bottom; a tap on the space above dismisses it. */
class SheetFrame(private val content: Function2<*, *, *>, private val onDismiss: Function0<*>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = show(523887837, composer, changed) {
        Box(Modifier.fillMaxSize().clickable { onDismiss.invoke() }, contentAlignment = androidx.compose.ui.Alignment.BottomCenter) {
            (content as (Composer, Int) -> Any?).invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
}

/** A dialog's dismiss options, as flags: 1 dismisses on back, 2 on a tap outside. */
class DialogOptions(private val flags: Int) {
    fun toProperties() = androidx.compose.ui.window.DialogProperties(
        dismissOnBackPress = flags and 1 != 0,
        dismissOnClickOutside = flags and 2 != 0,
    )
}

/** The sheet host's insets: a sheet takes none of its own (the screen below already pads for the bars). */
object LayoutSupport {
    @JvmField val defaultInsets: androidx.compose.foundation.layout.WindowInsets = androidx.compose.foundation.layout.WindowInsets(0, 0, 0, 0)
}

/** material3's modal bottom sheet as a plain surface, in the compiled composables' call form. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
object Surfaces {
    /**
     * A sheet of [shape] and packed [color] at the bottom of the screen; [onDismiss] runs when it
     * is dragged away or the scrim is tapped. [content] is its column's content.
     */
    @JvmStatic
    fun sheetSurface(
        onDismiss: Function0<*>, shape: androidx.compose.ui.graphics.Shape, color: Long, contentColor: Long,
        tonalElevation: Float, shadowElevation: Float, insets: androidx.compose.foundation.layout.WindowInsets,
        content: Any, composer: Composer, changed: Int,
    ) = show(1573122352, composer, changed) {
        androidx.compose.material3.ModalBottomSheet(
            onDismissRequest = { onDismiss.invoke() },
            sheetState = androidx.compose.material3.rememberModalBottomSheetState(skipPartiallyExpanded = true),
            shape = shape,
            containerColor = androidx.compose.ui.graphics.Color(color.toULong()),
            tonalElevation = tonalElevation.dp,
            contentWindowInsets = { insets },
        ) {
            (content as (Any?, Composer, Int) -> Any?).invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }
}
