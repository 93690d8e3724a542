// The parts that ComposeLambdaDispatcher's cases call: the list divider, the code detail's load-error dialog
// actions and the compose host's back action.
package unnamed

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.fragment.app.viewModels
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A horizontal divider line. */
object DividerComposable {
    /** A divider in [color] (a packed colour), or the theme's divider colour when null. */
    @JvmStatic fun draw(modifier: Modifier?, color: Any?, composer: Composer, changed: Int, defaults: Int) =
        composeBody(132834079, composer, changed) {
            if (color is Long) HorizontalDivider(modifier ?: Modifier, color = Color(color.toULong())) else HorizontalDivider(modifier ?: Modifier)
        }

    /** A label over a divider. */
    @JvmStatic fun dividerLabel(text: String?, composer: Composer, changed: Int) =
        composeBody(132834080, composer, changed) {
            androidx.compose.foundation.layout.Column {
                androidx.compose.material3.Text(text.orEmpty())
                HorizontalDivider()
            }
        }

    /** A text row under a divider; a tap runs [onClick] when there is one. */
    @JvmStatic fun Divider(changed: Int, composer: Composer, text: String, onClick: Function0<*>?) =
        composeBody(132834081, composer, changed) {
            androidx.compose.foundation.layout.Column {
                HorizontalDivider()
                val row = if (onClick != null) Modifier.clickable { onClick.invoke() } else Modifier
                androidx.compose.material3.Text(text, row.padding(vertical = 12.dp))
            }
        }

    /** A section's divider: in its info's packed colour when the info is one, the theme's divider colour otherwise. */
    @JvmStatic fun Divider(info: Any?, modifier: Modifier, composer: Composer, changed: Int) =
        composeBody(132834082, composer, changed) {
            if (info is Long) HorizontalDivider(modifier, color = Color(info.toULong())) else HorizontalDivider(modifier)
        }
}

/** The code detail's load-error dialog: kind 2 retries the screen's code, kind 3 closes the screen. */
class HostDialogAction(private val host: HiltComposeFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 2) {
            val arguments = host.argumentsLazy.value
            host.viewModel.onEvent(OnEnter(arguments, arguments.getString("CODE") ?: ""))
        } else {
            host.parentFragmentManager.popBackStack()
        }
    }
}

/** The compose host's back: the activity's back press. */
class HostBackAction(private val host: ComposeHostFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}

/** A value a host makes once: kind 2 is the id of the view its child fragments go into. */
class CachedValueFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = android.view.View.generateViewId()
}

/** The code detail host's view: the container (with the host's container id) its detail fragments go into. */
class HostViewFactory(private val host: androidx.fragment.app.Fragment, private val kind: Int) : (android.content.Context) -> android.view.View {
    override fun invoke(context: android.content.Context): android.view.View =
        androidx.fragment.app.FragmentContainerView(context).apply {
            id = (if (kind == 7) (host as WideComposeHostFragment).cachedValue.value else (host as HiltComposeFragment).cachedValue.value) as Int
        }
}

/** The code detail screen's host on wide screens: its view model, the activity's screen state and its container id. */
class WideComposeHostFragment : androidx.fragment.app.Fragment() {
    val viewModel: CodeDetailViewModel by viewModels()
    lateinit var screenStateProvider: ScreenStateProvider
    val cachedValue = lazy(CachedValueFactory(2))
}

/** The wide host's load-error dialog: kind 2 retries the screen's code, kind 3 closes the screen. */
class WideHostDialogAction(private val host: WideComposeHostFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 2) {
            val arguments = host.requireArguments()
            host.viewModel.onEvent(OnEnter(arguments, arguments.getString("CODE") ?: ""))
        } else {
            host.parentFragmentManager.popBackStack()
        }
    }
}

/** A screen's arguments: the params string it hands its fragment (ARG_PARAMS). */
interface ScreenArgs {
    val params: String?
}

/** A composable owner whose content is drawn again by its restart (kind 21). */
interface ComposeHolderZ {
    fun content(changed: Int, composer: Composer)
}

/** A composable owner whose content is drawn again by its restart (kind 24). */
abstract class EventHolder {
    abstract fun content(changed: Int, composer: Composer)

    /** The event source the holder listens to; ListenerRemover kind 2 removes its listener from it. */
    @JvmField
    var source: EventSource? = null
}


/** Compose's offset (its packed x and y). */
typealias LayoutOffset = androidx.compose.ui.geometry.Offset

/** Takes the packed offset of a drag. */
fun interface DragReceiver {
    fun onOffset(packedOffset: Long)
}

/** An entry of a composition's entry map, kept under its key. */
interface ComposeEntry

/** Gives the composable content that a host draws (DispatchingFunction2 kind 9). */
interface ComposableHolder {
    fun content(): Function2<Composer, Int, Unit>
}
