// Library copy (served: androidx.paging:paging-common): members R8 merged into CollectorWrapper; kept out of the build.
package unnamed

    // cases of CollectorWrapper.emit's when (index)
            4 -> {
                (value as SuspendHandle).let {
                    collectorImpl.emit(
                        (it.source.flow as CollectingFlow<T>)
                            .let { flow -> TransformingFlow2(flow, SuspendBlock2(it, null, 15)) }
                            .onCompletion(ErrorHandlerBlock(it, null, 1))
                            .let { pkt -> FlowEvent(pkt, it.event.stateReceiver, it.event.hintReceiver, IndexedThunk(it, 7)) } as T,
                    )
                }
            }
