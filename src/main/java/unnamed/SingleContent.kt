package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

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

/** The sheet a screen asks the host to show (ListUtils.SheetHost): its content. */
class SheetRequest(val content: @Composable () -> Unit)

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
