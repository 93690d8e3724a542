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
}
