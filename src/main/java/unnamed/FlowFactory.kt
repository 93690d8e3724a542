package unnamed

object FlowFactory {
    /** A cold flow that runs [block] for each collector. */
    @JvmStatic
    fun create(block: suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit): kotlinx.coroutines.flow.Flow<Any?> =
        kotlinx.coroutines.flow.flow { block(this) }
}
