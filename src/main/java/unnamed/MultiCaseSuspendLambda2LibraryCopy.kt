// Library copy (served: androidx.paging:paging-common, androidx.compose.foundation:foundation; not served: Naver sign-in SDK (com.navercorp.nid)): members R8 merged into MultiCaseSuspendLambda2; kept out of the build.
package unnamed


import androidx.paging.CombinedLoadStates
import com.navercorp.nid.core.log.NidLog
import com.navercorp.nid.oauth.activity.NidOAuthBridgeActivity
import com.navercorp.nid.oauth.domain.usecase.SetUpOAuthInfo
import java.util.concurrent.CopyOnWriteArrayList

// Members of class MultiCaseSuspendLambda2, moved here verbatim.
// Cases 2 and 5 of the `when (id)` in createTyped (first two lines) and in invokeSuspend.
class MultiCaseSuspendLambda2 {
            /**
             * Builds a new id-2 instance from the bridge activity, the two error strings and the
             * completion. invokeSuspend case 2 reads the strings back from tertiary as the error
             * code and from secondary as the description.
             */
            2 -> MultiCaseSuspendLambda2(primary as NidOAuthBridgeActivity, tertiary as String, secondary as String, completion, 2)
            /**
             * An id-5 instance holds the page event, the presenter and the snapshot whose
             * hintReceiver a refresh passes on.
             */
            5 -> MultiCaseSuspendLambda2(primary as PageEvent, secondary as PagingPresenter, tertiary as PagingSnapshot, completion, 5)
            /**
             * Runs as a two-state machine. Label 0 is the first run, and label 1 is the resume
             * after setUpLastErrorInfo suspended. A failure from that call, whether thrown at once
             * or delivered on resume, is caught and only logged, so the coroutine still ends with
             * Unit.
             */
            2 -> {
                val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                var error: Exception? = null
                if (state != 0) {
                    if (state != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        // Rethrows the failure the suspended call resumed with, and the catch
                        // turns it into the logged error.
                        outcome.getOrThrow()
                    } catch (e: Exception) {
                        error = e
                    }
                } else {
                    // This check sits outside the try, so a failure handed in on the first run
                    // propagates instead of being logged.
                    outcome.getOrThrow()
                    try {
                        val setUpOAuthInfo: SetUpOAuthInfo =
                            NidOAuthBridgeActivity.`access$getSetUpOAuthInfo`(primary as NidOAuthBridgeActivity)
                        val errorCode = tertiary as String
                        val errorDescription = secondary as String
                        // The label is set before the call, so a resume after a suspension lands
                        // in the label-1 branch.
                        label = 1
                        // The suspend function is called with this object as its continuation.
                        @Suppress("UNCHECKED_CAST")
                        val setUpLastErrorInfo = setUpOAuthInfo::setUpLastErrorInfo as (String, String, Any?) -> Any?
                        if (setUpLastErrorInfo(errorCode, errorDescription, this) == suspended) {
                            return suspended
                        }
                    } catch (e: Exception) {
                        error = e
                    }
                }
                if (error != null) {
                    NidLog.e("NidOAuthBridgeActivity", "setUpLastErrorInfo error : " + error.message)
                }
                return Unit
            }
            /**
             * Applies one PageEvent to the presenter, with the labeled runs fixing the order of
             * the steps. Leaving untilStore processes an insert. Leaving untilInsert dispatches
             * the insert's load states and its access hint. Leaving untilDrop processes a drop,
             * and leaving untilListeners notifies listeners. Each label is a resume point that
             * jumps to the step after its suspension.
             */
            5 -> {
                val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
                run untilListeners@{
                    run untilDrop@{
                        run untilInsert@{
                            run untilStore@{
                                when (label) {
                                    0 -> {
                                        outcome.getOrThrow()
                                        val event = primary as PageEvent
                                        val isInsert = event is PageInsert
                                        if (isInsert) {
                                            val insert = event as PageInsert
                                            // A REFRESH insert replaces the whole list through
                                            // presentNewList and skips the page-store steps. Every
                                            // other insert goes on to the steps below.
                                            if (insert.loadType == LoadType.REFRESH) {
                                                val presenter = secondary as PagingPresenter
                                                val pages = insert.pages
                                                val placeholdersBefore = insert.placeholdersBefore
                                                val placeholdersAfter = insert.placeholdersAfter
                                                val sourceStates = insert.sourceStates
                                                val mediatorStates = insert.mediatorStates
                                                val hintReceiver = (tertiary as PagingSnapshot).hintReceiver
                                                label = 2
                                                if (PagingPresenter.presentNewList(presenter, pages, placeholdersBefore, placeholdersAfter, true, sourceStates, mediatorStates, hintReceiver, this) == suspended) {
                                                    return suspended
                                                }
                                                return@untilListeners
                                            }
                                        }
                                        if (isInsert) {
                                            // While the presenter's inGetItem is true, the
                                            // coroutine yields once before the page store is
                                            // touched.
                                            if ((secondary as PagingPresenter).inGetItem.getValue() as Boolean) {
                                                label = 3
                                                if (YieldSupport.yieldNow(this) == suspended) {
                                                    return suspended
                                                }
                                            }
                                            // Leaving untilStore runs the insert processing that
                                            // follows this block.
                                            return@untilStore
                                        }
                                        if (event is PageDrop) {
                                            if ((secondary as PagingPresenter).inGetItem.getValue() as Boolean) {
                                                label = 5
                                                if (YieldSupport.yieldNow(this) == suspended) {
                                                    return suspended
                                                }
                                            }
                                            // Leaving untilDrop skips the insert steps and goes
                                            // straight to drop processing.
                                            return@untilDrop
                                        }
                                        if (event is LoadStateUpdate) {
                                            val loadStates = (secondary as PagingPresenter).loadStates
                                            val sourceStates = event.source
                                            val mediatorStates = event.mediator
                                            // Only the load states are dispatched, because the
                                            // listener loop at the end runs for inserts and drops
                                            // alone.
                                            loadStates.dispatch(LoadStateSetter(loadStates, sourceStates, mediatorStates, 5))
                                        }
                                        // Any other event type changes nothing.
                                        return@untilListeners
                                    }
                                    1, 2 -> {
                                        outcome.getOrThrow()
                                        return@untilListeners
                                    }
                                    // This branch has no return, so after a resumed yield control
                                    // falls out of untilStore into insert processing.
                                    3 -> outcome.getOrThrow()
                                    4 -> {
                                        outcome.getOrThrow()
                                        return@untilInsert
                                    }
                                    5 -> {
                                        outcome.getOrThrow()
                                        return@untilDrop
                                    }
                                    6 -> {
                                        outcome.getOrThrow()
                                        (primary as PageEvent) as PageDrop
                                        throw NullPointerException()
                                    }
                                    else -> {
                                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                                        return null
                                    }
                                }
                            }
                            // The insert is applied to the page store, and pagesUpdated then gets
                            // a fresh snapshot of its source.
                            val presenter = secondary as PagingPresenter
                            presenter.pageStore.process(primary as PageEvent)
                            label = 4
                            val updates = presenter.pagesUpdated
                            val snapshot = updates.source.snapshot()
                            (updates.state as MutableStateSlot).setValue(snapshot)
                            if (Unit == suspended) {
                                return suspended
                            }
                        }
                        val loadStates = (secondary as PagingPresenter).loadStates
                        val insert = (primary as PageEvent) as PageInsert
                        val sourceStates = insert.sourceStates
                        val mediatorStates = insert.mediatorStates
                        loadStates.dispatch(LoadStateSetter(loadStates, sourceStates, mediatorStates, 5))
                        // Reads the combined states back after the dispatch. A null value makes
                        // the call end through StateErrors.illegalState.
                        val combined = (secondary as PagingPresenter).loadStates.state.flow.getValue() as CombinedLoadStates?
                        val sourceLoadStates = combined?.source
                        if (sourceLoadStates != null) {
                            val prependEnd = sourceLoadStates.prepend.endReached
                            val appendEnd = sourceLoadStates.append.endReached
                            val event = (primary as PageEvent) as PageInsert
                            val loadType = event.loadType
                            // Only a PREPEND or APPEND insert can count as having reached the end.
                            // Example: an APPEND insert while the source's append.endReached is
                            // true.
                            val endReached = loadType == LoadType.PREPEND && prependEnd || loadType == LoadType.APPEND && appendEnd
                            val allPagesEmpty = event.pages.all { it.data.isEmpty() }
                            val presenter = secondary as PagingPresenter
                            if (endReached) {
                                presenter.lastAccessUnfulfilled = false
                                return@untilListeners
                            }
                            // Nothing more is needed when no earlier access is still pending and
                            // the insert brought data.
                            if (!presenter.lastAccessUnfulfilled && !allPagesEmpty) {
                                return@untilListeners
                            }
                            if (!allPagesEmpty) {
                                val store = presenter.pageStore
                                // The last accessed index now falls on loaded data, so the pending
                                // flag is cleared. Example: with placeholdersBefore 10 and
                                // dataCount 20, indices 10 through 30 pass. An index of 25 clears
                                // the flag, while 40 goes on to send a hint.
                                if (presenter.lastAccessedIndex >= store.placeholdersBefore &&
                                    presenter.lastAccessedIndex <= store.placeholdersBefore + store.dataCount
                                ) {
                                    presenter.lastAccessUnfulfilled = false
                                    return@untilListeners
                                }
                            }
                            // Reached when an access is still pending or when every inserted page
                            // is empty. The receiver, if there is one, gets a hint that the page
                            // store builds for lastAccessedIndex.
                            val hintReceiver = presenter.hintReceiver
                            if (hintReceiver != null) {
                                hintReceiver.accessHint(presenter.pageStore.accessHint(presenter.lastAccessedIndex))
                            }
                            return@untilListeners
                        }
                        StateErrors.illegalState("PagingDataPresenter.combinedLoadStatesCollection.stateFlow should not hold null CombinedLoadStates after Insert event.")
                        return null
                    }
                    // The drop path mirrors the insert path: the page store applies the event, and
                    // pagesUpdated gets a new snapshot.
                    val presenter = secondary as PagingPresenter
                    presenter.pageStore.process(primary as PageEvent)
                    label = 6
                    val updates = presenter.pagesUpdated
                    val snapshot = updates.source.snapshot()
                    (updates.state as MutableStateSlot).setValue(snapshot)
                    if (Unit != suspended) {
                        (primary as PageEvent) as PageDrop
                        throw NullPointerException()
                    }
                    return suspended
                }
                val event = primary as PageEvent
                // Listeners run only after inserts and drops. The list is a CopyOnWriteArrayList,
                // so the loop walks a snapshot that listeners added or removed during the loop
                // don't change.
                if (event is PageInsert || event is PageDrop) {
                    @Suppress("UNCHECKED_CAST")
                    for (listener in (secondary as PagingPresenter).listeners as CopyOnWriteArrayList<() -> Any?>) {
                        listener.invoke()
                    }
                }
                return Unit
            }

    // Cases 15 and 16 (Compose foundation's scrolling logic): createTyped, invoke, invokeSuspend.
            15 -> {
                // Returns a new instance that holds the consumer and the controller, with value
                // stored as primary to serve as the receiver.
                val copy = MultiCaseSuspendLambda2(secondary as SuspendConsumer, tertiary as ScopeController, completion, 15)
                copy.primary = value
                copy
            }
            16 -> {
                // Here value becomes the owner that invokeSuspend assigns to the controller.
                val copy = MultiCaseSuspendLambda2(secondary as ScopeController, tertiary as (Any?, Any?) -> Any?, completion, 16)
                copy.primary = value
                copy
            }
            /**
             * Starts the coroutine: create builds a fresh instance from the two arguments, and
             * invokeSuspend runs it with a successful Unit outcome.
             */
            15 -> (create(p1 as ScopeReceiver, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
            16 -> (create(p1 as ScopeOwner, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
            /**
             * Label 0 binds the receiver and the controller into a ScopeBinding and hands it to
             * the consumer, with this object as the continuation. Label 1 is the resume after the
             * consumer suspended; it rethrows any failure and otherwise ends with Unit.
             */
            15 -> {
                val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    val receiver = primary as ScopeReceiver
                    val consumer = secondary as SuspendConsumer
                    val controller = tertiary as ScopeController
                    val binding = ScopeBinding(1, receiver, controller)
                    label = 1
                    if (consumer.invoke(binding, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            16 -> {
                val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    val owner = primary as ScopeOwner
                    val controller = secondary as ScopeController
                    // The owner is set before the block runs, so the block already finds it on the
                    // controller.
                    controller.owner = owner
                    @Suppress("UNCHECKED_CAST")
                    val block = tertiary as (Any?, Any?) -> Any?
                    val receiver = controller.receiver
                    label = 1
                    // The block gets the controller's receiver, with this object as its
                    // continuation.
                    if (block(receiver, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
}
