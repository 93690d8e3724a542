package unnamed

/** The coroutines FlowCollector under the name the code gives it. */
typealias FlowCollector2<T> = kotlinx.coroutines.flow.FlowCollector<T>
