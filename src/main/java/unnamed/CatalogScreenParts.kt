// The values that ContentLambda16's restart cases capture, and the small value, action and modifier lambdas
// those cases build: each holds what the cases read.
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.OnRemeasuredModifier
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.ViewModel
import com.ralromex.movie.intent.NewMoviePlayerEvent
import kotlinx.coroutines.flow.MutableSharedFlow

/** The movie player's view model: the controls' events go out on [events]. */
class NewMoviePlayerViewModel : ViewModel() {
    val events = MutableSharedFlow<NewMoviePlayerEvent>(extraBufferCapacity = 16)

    fun onEvent(event: NewMoviePlayerEvent) {
        events.tryEmit(event)
    }
}

/** The movie player screen; its view model is created on first use. */
class MoviePlayerScreen(val viewModel: Lazy<NewMoviePlayerViewModel>)

enum class ControlsMode { PLAYING, PAUSED }

/** Whether the player's controls are shown, and the playback status they show. */
class PlayerControlsState(val visible: Boolean, val mode: ControlsMode)

/** What the player's overlay shows. */
interface PlayerOverlayState

object PlayerLayouts {
    /** The overlay covers the player. */
    @JvmField val overlay: Modifier = Modifier.fillMaxSize()
}

/** A card: its [data] is what a click reports. */
class ContentCard(val data: ContentCardData)

class ContentCardData(val id: String, val title: String, val subtitle: String, val imageUrl: String, val contentType: String)

/** A panel whose height (dp) its content takes. */
interface PanelState {
    fun height(): Float
}

/** The controller of a program panel. */
interface PanelSheetController

/** Stores the value it is handed (a measured size or width) in [state] (kinds 1 and 22). */
class ValueLambda(private val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}

/** Clears the value held in [state] (kind 1). */
class ValueAction(private val kind: Int, private val state: MutableState<Any?>) : () -> Any? {
    override fun invoke(): Any? {
        state.value = null
        return Unit
    }
}

/** Hands the measured width of the element's node to [onWidth] (kind 0). */
class CallbackElement(private val kind: Int, private val controller: PanelSheetController, private val onWidth: Function1<*, *>) : OnRemeasuredModifier {
    override fun onRemeasured(size: IntSize) {
        (onWidth as (Any?) -> Any?).invoke(size.width)
    }
}

object ModifierChains {
    @JvmStatic fun chain(modifier: Modifier, element: Modifier): Modifier = modifier.then(element)
}

/** A layer drawn over a content box; dismissing it runs the given action. */
interface ContentOverlay {
    fun render(onDismiss: Function0<*>, composer: Composer, changed: Int)
}

/** The program panel sheet's content (kind 0): a box that holds the panel. */
class PanelContent(
    private val model: PanelModel,
    private val controller: PanelSheetController,
    private val style: PanelStyle,
    private val onPanelAction: Function1<*, *>,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        restartGroup(-1101525174, composer as Composer, changed as Int) { androidx.compose.foundation.layout.Box(Modifier) }
        return Unit
    }
}
