// Library copy (served: org.jetbrains.kotlinx:kotlinx-coroutines-core): members R8 merged into FlowDispatcher; kept out of the build.
// `when (flowType)` case of FlowDispatcher.collect: coroutines' ChannelFlowOperator (SourceFlow, kept out); nothing in the app builds a FlowDispatcher of type 9.
            9 -> (source as SourceFlow<*>).collect(WrappedCollector(collector, delegate as ValueHandler))
