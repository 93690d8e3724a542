// The owners that SwitchLambda6's modes call.
package unnamed

import androidx.compose.runtime.MutableState
import com.ralromex.core.domain.intro.model.provision.MenuType
import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** An event that carries a payload to the host's event sink. */
class PayloadEvent(val payload: EventPayload)

/** Where a host's events go. */
fun interface HostEventSink {
    fun dispatch(event: Any)
}

/** A screen that sends its payloads' events to its event sink. */
interface EventHost {
    fun eventSink(): HostEventSink

    /** The lifecycle listener that gets the host's events (a placeholder until the real one is set). */
    var listener: HostEventListener
}

/** Gets a host's lifecycle calls. */
interface HostEventListener {
    fun onStart()
    fun onResume()
}

/** Owns a running task; its [state] holds the task while it runs and is cleared when it ends. */
open class RunnerOwner(val state: MutableState<Any?>)

/** The bottom menu's routes: a menu is reached by its own type (the menu navigator selects by type). */
object MenuRoutes {
    @JvmStatic
    fun routeFor(type: MenuType): MenuType? = type
}

/** The bottom menu bar: its menus, the selected type and index, and what a tap on a menu does. */
class BottomMenuController(
    val menus: List<ProvisioningMenu.BottomGnbMenu>,
    val onReselect: () -> Unit,
    val onTypeSelected: (MenuType) -> Unit,
    val onNavigate: (MenuType) -> Unit,
) {
    var selectedType: MenuType? = null
    val selectedIndex = MutableStateFlow(-1)
}
