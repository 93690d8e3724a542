// kotlinx.coroutines' flow builder for blocks passed as compiled suspend lambdas.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object FlowBuilders {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun flow(block: Any): Flow<Any?> = kotlinx.coroutines.flow.flow(block as suspend FlowCollector<Any?>.() -> Unit)
}
