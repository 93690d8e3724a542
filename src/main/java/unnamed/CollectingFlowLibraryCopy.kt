// Library copy (served: org.jetbrains.kotlinx:kotlinx-coroutines-core): members R8 merged into CollectingFlow; kept out of the build.
// Cases 0, 1 and 7 of collect(): coroutines' flow operator internals (a transform's collector, a scoped
// child-coroutine collection, and another operator's upstream); nothing constructs CollectingFlow with these modes.
package unnamed

// cases of CollectingFlow.collect()'s when (mode)
            0 -> (source as TransformingFlow2<*>).collect(CaseTransformCollector(collector, 8))

            1 -> {
                val block = PartExecution(source as FlowDispatcher2, collector, null, 27)
                // runs the block in a child scope of the caller
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val scope = CollectScopeCoroutine(continuation, continuation.context)
                    ComposeRows.startUndispatched(scope, true, scope, block)
                }
            }
            7 -> (source as FetchHolder).collect(CollectorAdapter(collector, 17))
