// Library copy (served: androidx.paging:paging-common (PageFetcher's generation scan and PagingData, cachedIn's MulticastedPagingData, simpleMapLatest), org.jetbrains.kotlinx:kotlinx-coroutines-core (combine's array transforms)): cases R8 merged into CombineTransform; kept out of the build.
package unnamed

// Cases 0-4, 7 and 8 (the else branch) of CombineTransform.invokeSuspend, moved here verbatim.
class CombineTransform {
    /**
     * Runs one of several coroutine bodies, chosen by transformType, each written as a resumable
     * state machine. label records how far the body got. When a call returns COROUTINE_SUSPENDED,
     * the method returns it at once and is later re-entered with that call's result. The fields
     * receiver, payload and targetFlow carry each body's inputs and any values that must survive a
     * suspension.
     */
    fun invokeSuspend(result: Any?): Any? {
        return when (transformType) {
            // Type 0 wraps the incoming PageData, together with targetFlow's scope, into a
            // ScopedPageData and emits it once; label 1 is the resume after that emit.
            0 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val flowCollector = receiver as ValueCollector
                        val data = payload as PageData
                        val obj = ScopedPageData(targetFlow as PageDataScope, data)
                        // label is set before emitting, so a suspended emit resumes at step 1,
                        // which only rethrows a failure and finishes.
                        label = 1
                        if (flowCollector.emit(obj, this) == suspended) {
                            return suspended
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        // Reached only for a label the body never sets: Failures.illegalState is
                        // called and null is returned.
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }

            // Type 1 applies the two-argument transform in targetFlow to payload and emits what it
            // returns. Step 0 makes the call, step 1 resumes with the transform's result, and step
            // 2 resumes after the emit.
            1 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val flowCollector: ValueCollector
                val obj: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        flowCollector = receiver as ValueCollector
                        val transform = targetFlow as (Any?, Any?) -> Any?
                        receiver = flowCollector
                        // The collector is stored in receiver before the call because the local
                        // variable does not survive a suspension; step 1 reads it back.
                        label = 1
                        obj = transform.invoke(payload, this)
                        if (obj == suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        flowCollector = receiver as ValueCollector
                        ResultChecks.throwOnFailure(result)
                        obj = result
                    }

                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // receiver is cleared before the emit so the body no longer references the
                // collector once its last use has begun; label 2 means a resumed emit simply ends.
                receiver = null
                label = 2
                if (flowCollector.emit(obj, this) == suspended) {
                    return suspended
                }
                Unit
            }

            // Type 2 unpacks three values from the payload array for the QuadFunction transform.
            // The array needs at least three entries, or indexing fails before the transform runs.
            2 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val flowCollector: ValueCollector
                val obj: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        flowCollector = receiver as ValueCollector
                        val array = payload as Array<Any?>
                        val transform = targetFlow as QuadFunction
                        receiver = flowCollector
                        label = 1
                        // The continuation is passed last so that the transform can suspend, and
                        // its suspended marker is returned unchanged.
                        obj = transform.invoke(array[0], array[1], array[2], this)
                        if (obj == suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        flowCollector = receiver as ValueCollector
                        ResultChecks.throwOnFailure(result)
                        obj = result
                    }

                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                receiver = null
                label = 2
                if (flowCollector.emit(obj, this) == suspended) {
                    return suspended
                }
                Unit
            }

            // Type 3 follows the same flow with four array entries and a PentaFunction.
            3 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val flowCollector: ValueCollector
                val obj: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        flowCollector = receiver as ValueCollector
                        val array = payload as Array<Any?>
                        val transform = targetFlow as PentaFunction
                        receiver = flowCollector
                        label = 1
                        obj = transform.invoke(array[0], array[1], array[2], array[3], this)
                        if (obj == suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        flowCollector = receiver as ValueCollector
                        ResultChecks.throwOnFailure(result)
                        obj = result
                    }

                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                receiver = null
                label = 2
                if (flowCollector.emit(obj, this) == suspended) {
                    return suspended
                }
                Unit
            }

            // Type 4 follows the same flow with two array entries and a TriFunction, with this
            // continuation again as the trailing argument.
            4 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val flowCollector: ValueCollector
                val obj: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        flowCollector = receiver as ValueCollector
                        val array = payload as Array<Any?>
                        val transform = targetFlow as TriFunction
                        receiver = flowCollector
                        label = 1
                        obj = transform.invoke(array[0], array[1], this)
                        if (obj == suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        flowCollector = receiver as ValueCollector
                        ResultChecks.throwOnFailure(result)
                        obj = result
                    }

                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                receiver = null
                label = 2
                if (flowCollector.emit(obj, this) == suspended) {
                    return suspended
                }
                Unit
            }

            // Type 7 builds the next PagerGeneration from the previous one in payload, which is
            // null on the first run. It asks the loader for a source, seeded with the previous
            // source when there is one, then reads the previous snapshot's current state.
            7 -> {
                val loader = targetFlow as PageLoader
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val previous: PagerGeneration?
                val source: PageSource
                var state: PagerState?
                if (label == 2) {
                    source = receiver as PageSource
                    previous = payload as PagerGeneration?
                    ResultChecks.throwOnFailure(result)
                    state = result as PagerState?
                } else {
                    val created: Any?
                    when (label) {
                        0 -> {
                            ResultChecks.throwOnFailure(result)
                            previous = payload as PagerGeneration?
                            val previousSource = if (previous != null) previous.snapshot.source else null
                            // payload keeps the previous generation across the createSource
                            // suspension, since step 1 reads it back from there.
                            payload = previous
                            label = 1
                            created = PageLoader.createSource(loader, previousSource, this)
                            if (created == suspended) {
                                return suspended
                            }
                        }

                        1 -> {
                            previous = payload as PagerGeneration?
                            ResultChecks.throwOnFailure(result)
                            created = result
                        }

                        else -> {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    source = created as PageSource
                    // With no previous generation there is nothing to read, so the new generation
                    // starts with a null state.
                    if (previous == null) {
                        state = null
                    } else {
                        val snapshot = previous.snapshot
                        payload = previous
                        receiver = source
                        label = 2
                        val current = snapshot.currentState(this)
                        if (current == suspended) {
                            return suspended
                        }
                        state = current as PagerState?
                    }
                }
                // Fall back to the cached state when the new one has no pages loaded
                if (state?.pages.isNullOrEmpty() && previous != null) {
                    // Worked case: the previous state has pages and anchor 10, and the new state
                    // has none. The cached state replaces it, and the anchor check below then sees
                    // 10 and leaves it in place.
                    val cachedState = previous.state
                    if (cachedState != null && !cachedState.pages.isNullOrEmpty()) {
                        state = cachedState
                    }
                }
                // Keep the cached state when the new one has no anchor position
                if (state?.anchorPosition == null) {
                    // When the chosen state lacks an anchor but the previous one has it, the
                    // previous state is taken whole, pages included, not just its anchor. A null
                    // state with a previous anchor is replaced as well.
                    if (previous?.state?.anchorPosition != null) {
                        state = previous.state
                    }
                }
                if (state != null) {
                    if (Build.ID != null && Log.isLoggable("Paging", 3)) {
                        Log.d("Paging", "Refresh key null returned from PagingSource $source", null)
                    }
                }
                // The previous generation's load job, and then its own job, are cancelled before
                // the replacement is built, so its loading stops once the new one takes over.
                if (previous != null) {
                    previous.snapshot.loadJob.cancel(null)
                }
                if (previous != null) {
                    previous.job.cancel(null)
                }
                // The new snapshot reuses the loader's settings and retry event stream and starts
                // from the state chosen above. Each generation gets a fresh Job, and the
                // PagerGeneration built last is this branch's result.
                val settings = loader.settings
                val retryStream = loader.retryEvents.flow as EventStream
                val callback = LoaderAction(loader, 12)
                val snapshot = PagerSnapshot(null, source, settings, retryStream, state, callback)
                val job = Jobs.newJob()
                PagerGeneration(snapshot, state, job)
            }

            else -> {
                // Every other type turns the PagerGeneration in payload into the PageData handed
                // downstream and emits it once.
                val loader = targetFlow as PageLoader
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val collector = receiver as ValueCollector
                        val generation = payload as PagerGeneration
                        // The generation's page events pass through an OperatorFlow, while retries
                        // go to the loader's retry events and hints go to this generation's
                        // snapshot.
                        val events = generation.snapshot.pageEvents
                        val step = FlowStepLambda(2, 3, null)
                        val eventFlow = OperatorFlow(events, step, 3)
                        val retryReceiver = RetryReceiver(loader, loader.retryEvents)
                        val hintReceiver = SnapshotHintReceiver(generation.snapshot, 11)
                        val cachedEvent = NoCachedEvent.INSTANCE
                        val data = PageData(eventFlow, retryReceiver, hintReceiver, cachedEvent)
                        // This follows the same pattern as type 0: label 1 is the resume after the
                        // emit and only rethrows a failure.
                        label = 1
                        if (collector.emit(data, this) == suspended) {
                            return suspended
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
        }
    }
}
