// The owners that CapturedFunction1's cases call.
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import com.google.android.material.slider.Slider
import kotlinx.coroutines.flow.MutableStateFlow

/** Where a load stands. */
enum class ControllerLoadState { IDLE, LOADING, DONE, FAILED }

/** A load's state and its last error. */
class LoadStateFlow {
    val state = MutableStateFlow(ControllerLoadState.IDLE)
    val error = MutableStateFlow<Throwable?>(null)

    fun updateState(error: Throwable?, state: ControllerLoadState) {
        this.error.value = error
        this.state.value = state
    }
}

/** Holds a load's state; a finished load (kind 3) puts it back to idle. */
class StateController(val stateFlow: LoadStateFlow = LoadStateFlow())

/** What an action dispatcher is handed: the action's source. */
interface ActionSource

/** Runs the dispatcher's action for [source] (its invoke). */
fun ActionDispatcher.dispatch(source: ActionSource): Any? = invoke(source)

/** The permissions a request got. */
class PermissionSet(val permissions: Set<String>) : Set<String> by permissions

/** Keeps the permissions granted by the last permission request. */
class PermissionRequestHolder {
    var grantedPermissions: PermissionSet = PermissionSet(emptySet())
}

/** A source that passes only the items its [filter] accepts; without a filter every item passes. */
class FilteringSource(val filter: java.util.function.Predicate<Any?>?)

/** Takes each value handed to it. */
fun interface KClassAnnotations2 {
    fun accept(value: Any?)
}

/** A collection of states that a callback removes an item from. */
class StateCollection(private val items: MutableCollection<Any?>) {
    fun remove(item: Any?): Boolean = items.remove(item)
}

/** A slider and the states its collapsing header reads: its height and its scroll offset. */
class SliderHolder(
    val sizeState: MutableIntState,
    val offsetState: MutableFloatState,
) {
    lateinit var slider: Slider

    /** A restored offset, as a fraction of the measured extent, applied once the extent is known. */
    @JvmField
    var pendingOffset: Float? = null

    constructor(slider: Slider, sizeState: MutableIntState, offsetState: MutableFloatState) : this(sizeState, offsetState) {
        this.slider = slider
    }

    /** The holder restored from its saved offset fraction (ReflectiveAction kind 0); [mask] is the default-argument mask. */
    constructor(pendingOffset: Float?, mask: Int) :
        this(androidx.compose.runtime.mutableIntStateOf(0), androidx.compose.runtime.mutableFloatStateOf(0f)) {
        this.pendingOffset = pendingOffset
    }
}

/** MutableStateFlow's own update in the compiled call form: updateState(null, value) sets the value. */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.updateState(expected: Any?, newValue: T): Boolean {
    if (expected == null) {
        value = newValue
        return true
    }
    @Suppress("UNCHECKED_CAST")
    return compareAndSet(expected as T, newValue)
}
