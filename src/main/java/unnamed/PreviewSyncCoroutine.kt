/*
 * Runs the coroutines that keep one shorts page, identified by index, in step with its owner
 * fragment's view models. caseIndex selects the job: some collect an event flow with a
 * PreviewCollector and never expect it to end, and others use collectLatest on a page flow with a
 * template coroutine of case 1 or 4. invoke turns the template into a fresh copy per emitted page
 * number, which is stored in label, and that copy reacts only if the page concerns index. In the
 * collecting cases label is the resume state instead: 0 starts the collection, 1 resumes after it,
 * and any other value fails.
 */
package unnamed

import android.view.SurfaceView
import android.view.View
import android.widget.ImageView

class PreviewSyncCoroutine : SuspendBlock, Function2<Any?, Any?, Any?> {
    /**
     * Chooses the job in create, invoke and invokeSuspend; create maps any value outside 0 to 9 to
     * 10, which runs the default visibilityFlow branch.
     */
    @JvmField val caseIndex: Int
    /**
     * Page position this coroutine serves, compared with emitted page numbers in cases 1 and 4.
     */
    @JvmField val index: Int
    /**
     * Resume state in the collecting cases; in cases 1 and 4, create sets it to the emitted page
     * number, so case 1 can see -1 here.
     */
    @JvmField var label: Int = 0
    @JvmField val owner: ShortsItemFragment

    constructor(owner: ShortsItemFragment, index: Int, completion: TaskContinuation?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.owner = owner
        this.index = index
    }

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        @Suppress("NAME_SHADOWING")
        val completion = completion as TaskContinuation?
        val created: Any = when (caseIndex) {
            // Cases 1 and 4 receive the emitted page as value and require it to be a Number.
            1 -> {
                val coroutine = PreviewSyncCoroutine(owner, index, completion, 1)
                coroutine.label = (value as Number).toInt()
                coroutine
            }
            4 -> {
                val coroutine = PreviewSyncCoroutine(owner, index, completion, 4)
                coroutine.label = (value as Number).toInt()
                coroutine
            }
            0, 2, 3, 5, 6, 7, 8, 9 -> PreviewSyncCoroutine(owner, index, completion, caseIndex)
            else -> PreviewSyncCoroutine(owner, index, completion, 10)
        }
        @Suppress("UNCHECKED_CAST")
        return created as kotlin.coroutines.Continuation<Unit>
    }

    /**
     * Cases 1 and 4 and cases 2, 3, 5 and 7 return what invokeSuspend returns; every other case
     * ignores that result and reports COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            1, 4 -> {
                val coroutine = create((p1 as Number).toInt(), p2 as kotlin.coroutines.Continuation<*>)
                    as PreviewSyncCoroutine
                coroutine.invokeSuspend(Result.success(Unit))
            }
            2, 3, 5, 7 -> {
                val coroutine = create(p1, p2 as kotlin.coroutines.Continuation<*>) as PreviewSyncCoroutine
                coroutine.invokeSuspend(Result.success(Unit))
            }
            else -> {
                val coroutine = create(p1, p2 as kotlin.coroutines.Continuation<*>) as PreviewSyncCoroutine
                coroutine.invokeSuspend(Result.success(Unit))
                kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
            }
        }
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // The resumed value (null for a failure, which the getOrThrow points rethrow).
        val result: Any? = outcome.getOrNull()
        when (caseIndex) {
            // Cases 0, 6, 8, 9 and the default share this shape: label is set to 1 before
            // collecting, so a later resume lands in the label == 1 branch, which treats a normal
            // return of the collection as an error.
            0 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        outcome.getOrThrow()
                        throw IllegalStateException("A collection that never completes returned")
                    }
                    // Any label other than 0 or 1 reports a resume without a start and returns
                    // null.
                    StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                outcome.getOrThrow()
                val events = owner.shortsViewModel.previewEvents
                val collector = PreviewCollector(index, owner, 0)
                label = 1
                // The result of collect is not checked; the branch always reports suspended.
                FlowCalls.collect(events, collector, this)
                return suspended
            }
            // Runs once per selected page through the case 2 template; label is that page and
            // index is this fragment's page.
            1 -> {
                outcome.getOrThrow()
                // -1 clears owner.initialized and still falls through to the index check.
                if (label == -1) {
                    owner.initialized = false
                }
                // Example: with index 3, selected page 3 dispatches a ChangeViewEvent for item 3,
                // while page 5 does nothing.
                if (label == index) {
                    val next = owner.shortsViewModel
                    // Stops when items has no entry at that position.
                    val pageItem = CollectionMaxUtil.getOrNull(label, next.items.value)
                        as ShortsPageItem?
                        ?: return Unit
                    // A non-empty blockReason suppresses the view change.
                    if (pageItem.media.blockReason.length > 0) {
                        return Unit
                    }
                    // binding must be non-null here, or the !! throws.
                    owner.shortsViewModel.dispatch(
                        ChangeViewEvent(
                            owner.binding!!.surfaceView as SurfaceView,
                            pageItem.source,
                            label,
                            null,
                            false,
                        ),
                    )
                }
                return Unit
            }
            // Cases 2, 3 and 5 use collectLatest on a flow with a block and return Unit if the
            // call finishes without suspending, and also after a resume with label 1.
            2 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    val events = owner.shortsViewModel.selectedPage
                    // Template with no completion; invoke makes a copy for each page with label
                    // set to that page.
                    val pageBlock = PreviewSyncCoroutine(owner, index, null, 1)
                    label = 1
                    if (FlowCalls.collectLatest(
                            events,
                            pageBlock,
                            this,
                        ) == suspended
                    ) {
                        return suspended
                    }
                }
                return Unit
            }
            3 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    val events = owner.shortsViewModel.preloadEvents
                    // Here the emitted preload events go to a PreloadTask instead of a case-1
                    // copy.
                    val preloadTask = PreloadTask(index, null, owner)
                    label = 1
                    if (FlowCalls.collectLatest(
                            events,
                            preloadTask,
                            this,
                        ) == suspended
                    ) {
                        return suspended
                    }
                }
                return Unit
            }
            4 -> {
                // Runs once per settled page through the case 5 template; itemIndex is the settled
                // page.
                val itemIndex = label
                outcome.getOrThrow()
                val model = owner.shortsViewModel
                // Looks up this fragment's own index, unlike case 1, which looks up the emitted
                // page.
                val pageItem = CollectionMaxUtil.getOrNull(index, model.items.value)
                    as ShortsPageItem?
                    ?: return Unit
                // Example: with index 4, settled page 5 gives distance 1, so the item is bound and
                // the cover shown; settled 4 binds without touching the cover; settled 7 only
                // shows the cover.
                val distance = Math.abs(index - itemIndex)
                if (distance <= 1) {
                    owner.bindItem(index, pageItem.media)
                }
                if (distance != 0) {
                    (owner.binding!!.coverImage as ImageView).visibility = View.VISIBLE
                }
                return Unit
            }
            5 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    val models = owner.shortsViewModel.settledPage
                    // Template for case 4, copied per settled page with label set to that page.
                    val pageBlock = PreviewSyncCoroutine(owner, index, null, 4)
                    label = 1
                    if (FlowCalls.collectLatest(
                            models,
                            pageBlock,
                            this,
                        ) == suspended
                    ) {
                        return suspended
                    }
                }
                return Unit
            }
            6 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        outcome.getOrThrow()
                        throw IllegalStateException("A collection that never completes returned")
                    }
                    StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                outcome.getOrThrow()
                val events = owner.shortsViewModel.pauseEvents
                val collector = PreviewCollector(owner, index, 1)
                label = 1
                FlowCalls.collect(events, collector, this)
                return suspended
            }
            7 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    // pageState is transformed by PageKeySelector before collection; unlike the
                    // endless collectors this one may finish and return Unit.
                    val flow = FlowUtils.transform(
                        owner.feedViewModel.pageState,
                        PageKeySelector(0),
                    )
                    val collector = PreviewCollector(owner, index, 2)
                    label = 1
                    if (flow.collect(collector, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            8 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        outcome.getOrThrow()
                        throw IllegalStateException("A collection that never completes returned")
                    }
                    StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                outcome.getOrThrow()
                val events = owner.shortsViewModel.resumeEvents
                val collector = PreviewCollector(index, owner, 3)
                label = 1
                FlowCalls.collect(events, collector, this)
                return suspended
            }
            9 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        outcome.getOrThrow()
                        throw IllegalStateException("A collection that never completes returned")
                    }
                    StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                outcome.getOrThrow()
                val events = owner.shortsViewModel.releaseEvents
                val collector = PreviewCollector(index, owner, 4)
                label = 1
                FlowCalls.collect(events, collector, this)
                return suspended
            }
            else -> {
                // Default branch (caseIndex 10) collects visibilityFlow directly, with the same
                // never-finishes check as case 0.
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        outcome.getOrThrow()
                        throw IllegalStateException("A collection that never completes returned")
                    }
                    StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                outcome.getOrThrow()
                val flow = owner.shortsViewModel.visibilityFlow
                val collector = PreviewCollector(owner, index, 5)
                label = 1
                flow.collect(collector, this)
                return suspended
            }
        }
    }
}
