package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState

/** Flow collection as Compose state (collectAsState) in the compiled composables' call form. */
object FlowStates {
    /** The latest value of [flow], [initial] until it emits. */
    @JvmStatic
    fun collectAsState(flow: kotlinx.coroutines.flow.Flow<Any?>, initial: Any?, composer: Composer): androidx.compose.runtime.State<Any?> {
        val state = @Composable { flow.collectAsState(initial) }
        return (state as (Composer, Int) -> androidx.compose.runtime.State<Any?>)(composer, 1)
    }

    /** The latest value of the state [flow] (Compose's collectAsState of a StateFlow), its current value first. */
    @JvmStatic
    fun collectAsState(flow: kotlinx.coroutines.flow.StateFlow<*>, composer: Composer): androidx.compose.runtime.State<Any?> =
        collectAsState(flow, flow.value, composer)
}
