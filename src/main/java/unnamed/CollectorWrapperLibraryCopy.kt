// Library copy (served: androidx.paging:paging-common, androidx.datastore:datastore-core): members R8 merged into CollectorWrapper; kept out of the build.
package unnamed

    // cases of CollectorWrapper.emit's when (index)
            4 -> {
                (value as SuspendHandle).let {
                    // Wraps the source flow in a transforming step and a completion handler, then
                    // emits it as a FlowEvent that keeps the original state and hint receivers.
                    collectorImpl.emit(
                        (it.source.flow as CollectingFlow<T>)
                            .let { flow -> TransformingFlow2(flow, SuspendBlock2(it, null, 15)) }
                            .onCompletion(ErrorHandlerBlock(it, null, 1))
                            .let { pkt -> FlowEvent(pkt, it.event.stateReceiver, it.event.hintReceiver, IndexedThunk(it, 7)) } as T,
                    )
                }
            }

            8 -> {
                // A failure rethrows its error and an IndexedValue2 emits its target. The
                // throwable wrapper, the no-index marker and any other type are reported, and then
                // emission stops.
                when (val result = value as ResultWrapper) {
                    is FailureResult -> throw result.error
                    is IndexedValue2 -> collectorImpl.emit(result.target as T)
                    is ThrowableWrapper,
                    is NoIndexMarker,
                        -> {
                        CoroutineErrors.reportBug("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        // Returning here ends emit without passing anything downstream.
                        return
                    }

                    else -> {
                        ErrorReporter2.reportUnreachable()
                        return
                    }
                }
            }

            12 -> {
                (value as FlowEvent<Any?>).let {
                    // Rebuilds the event around a TransformingFlow2 with a LimitOperator, keeps
                    // both receivers, and replaces the last parameter with ParamProvider.Default.
                    collectorImpl.emit(
                        FlowEvent(TransformingFlow2(it.flow, LimitOperator(2, 2, null), 4), it.stateReceiver, it.hintReceiver, ParamProvider.Default) as T,
                    )
                }
            }
