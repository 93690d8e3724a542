/*
 * A suspend function object that picks one of many small coroutine bodies by the integer variant.
 * The bodies emit events into flows, set state values, collect flows into sink objects, run
 * receive and polling loops, or turn an API response into a body with headers. Each branch casts
 * target and argument to the types it needs, so a pair that does not match the variant fails with
 * ClassCastException only when invoked. Values with no branch of their own, such as 4 and 5, fall
 * into the else branch, which treats target as an AuthGateViewModel.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import com.ralromex.core.domain.authgate.model.AuthGateAction
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Coroutine body chosen by [variant], working on [target] and [argument].
 */
class SuspendLambdaTask(
    val variant: Int,
    var target: Any?,
    val argument: Any?
) : suspend (CoroutineScope) -> Any? {

    /**
     * The scope passed in is read only by variants 10 and 18, for isActive checks and for
     * launching child jobs; variant 3 uses the scope stored in its ReceiveLoop instead.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (variant) {
            0 -> (target as EventStateHolder)
                .eventFlow
                .emit(argument as HostEvent)
            1 -> {
                (target as EventStateHolder)
                    .stateFlow
                    .value = argument as HostState
            }

            2 -> {
                val tag = argument as Callback
                val holder = target as EventStateHolder
                // The callback is invoked when the result reports success and again when it holds
                // an exception; for a standard Result these cases exclude each other, so it fires
                // once.
                val result = holder.resultCall.execute()

                if (result.isSuccess) {
                    tag.invoke()
                }

                if (result.exceptionOrNull() != null) {
                    tag.invoke()
                }

            }

            3 -> {
                val handle = argument as ReceiveLoop
                // The counter must be positive before the loop starts, because the loop breaks
                // only when a decrement lands exactly on zero; starting at 0 would decrement to -1
                // and never stop.
                check(((handle.counter as ValueBox).value as AtomicInteger).get() > 0)
                // Handles received items until the shared counter drops to zero.
                while (true) {
                    (handle.scope as CoroutineScope).coroutineContext.ensureActive()
                    val handler = handle.handler as suspend (Any?) -> Any?
                    val channel = handle.channel as SignalChannel

                    // receive suspends until the channel delivers an item, so each pass handles
                    // exactly one item.
                    handler.invoke(channel.receive())

                    // With a counter of 3, three items are received and handled, the decrements
                    // give 2, 1, 0, and the loop breaks after the third.
                    val decrement = ((handle.counter as ValueBox).value as AtomicInteger)
                        .decrementAndGet()

                    if (decrement == 0) {
                        break
                    }
                }
            }

            // The ValueState goes into a StateSink built with code 6, and collection lasts as long
            // as the updates flow keeps running.
            6 -> {
                val search = argument as ValueState<*>
                val collector = search
                (target as FlowOwner)
                    .updates
                    .collect(StateSink(6, collector))
            }

            7 -> {
                val select = argument as ValueState<*>
                val merge = select
                (target as DualFlowOwner)
                    .values
                    .collect(StateSink(7, merge))
            }

            8 -> {
                val collect = argument as UpdateListener
                val scan = collect
                // Unlike the StateSink branches, this sink gets both the owner and the listener,
                // under code 4.
                val owner = (target as DualFlowOwner)
                val select = owner.changes

                select
                    .collect(ForwardingSink(4, owner, scan))
            }

            9 -> {
                val snapshot = argument as ValueState<*>
                val snapshot_ = snapshot
                (target as ValueFlowOwner)
                    .values
                    .collect(StateSink(8, snapshot_))
            }

            10 -> {
                val poller = argument as PollingTask
                try {
                    // Both conditions are checked before each tick, so cancellation or a false
                    // shouldContinue stops polling before the next tick and delay.
                    while (scope.isActive && poller.shouldContinue.invoke() as Boolean) {
                        PollingTask.tick(poller)
                        delay(PollingTask.intervalMillis)
                    }
                    // PollingFinished is set only when the loop exits normally. The finally block
                    // then sets PollingStopped on every exit, including cancellation and
                    // exceptions, so Stopped is always the last status written.
                    poller.setStatus(PollingFinished)
                } finally {
                    poller.setStatus(PollingStopped)
                }
            }

            // The animator is driven to 0f using the MotionSpec passed as argument.
            11 -> ((target
                    as AnimatedItem)
                    .animator as FloatAnimator)
                    .animateTo(0f, argument as MotionSpec)

            12 -> {
                val search = argument as ValueState<*>
                val collector = search
                // snapshotFlow reruns the reader whenever snapshot state it read changes and emits
                // each new distinct result.
                snapshotFlow(SnapshotReader(target as SnapshotSource, 1))
                    .collect(StateSink(9, collector))
            }

            13 -> (target
                    as EventEmitter)
                    .events
                    .emit(argument as EmittedEvent)

            // prepare must finish before proceed is called on the follow-up step.
            14 -> {
                (target
                        as PreparingStep)
                        .prepare()
                (argument as FollowUpStep)
                        .proceed()
            }

            15 -> {
                val onFinished = argument as Function0<*>
                // onFinished runs whether loading completes, throws, or is cancelled.
                try {
                    SetLoader.load(target as SetLoader)
                } finally {
                    onFinished.invoke()
                }
            }

            16 -> (target
                    as ContentController)
                    .effects
                    .emit(argument as ContentEffect)

            // collect without an action only keeps the observed flow running; this suspends until
            // that flow completes.
            17 -> (target
                    as ContentController)
                    .observe(
                        (argument as ContentKey)
                            .id
                    )
                    .collect()

            18 -> {
                val player = argument as ContentController

                // Each pass waits for a refresh request and then runs one refresh job on the
                // primary dispatcher.
                while (scope.isActive) {
                    player.refreshRequests.receive()

                    val job = scope.launch(
                        (player.dispatchers as DispatcherSet).primary,
                        block = ContentRefreshBlock(2, null, player)
                    )
                    // activeJob is set only while the refresh runs, and joining before the next
                    // receive means at most one refresh from this loop runs at a time.
                    player.activeJob = job
                    job.join()
                    player.activeJob = null
                }
            }

            19 -> {
                val post = argument as ContentQuery
                val player = target as ContentController

                // The request block builds a flow of results for the query, and ContentResultSink
                // applies each one to the controller.
                flow(SourceRequestBlock(player.contentSource, post, null, 15))
                    .collect(ContentResultSink(player, 1))
            }

            20 -> (target as DetailController)
                .navigationEvents
                .emit(argument as NavigationEvent)

            21 -> (target as DetailController)
                .messageEvents
                .emit(argument as MessageEvent)

            22 -> {
                val post = argument as DetailQuery
                val player = target as DetailController
                val prev = DetailResultSink(player, 17)

                flow(SourceRequestBlock(player.detailSource, post, null, 17))
                    .collect(prev)
            }

            23 -> (target as ListController)
                .navigationEvents
                .emit(argument as NavigationEvent)

            24 -> {
                val post = argument as String
                val player = target as ListController
                val intent = player.itemSource

                val collector = ItemResultSink(player, 8)
                // The search text goes into an ItemRequestBlock, and each item result is handed to
                // ItemResultSink with code 8.
                flow(ItemRequestBlock(intent, post, null, 2))
                    .collect(collector)
            }

            25 -> {
                val plan = argument as ApiCall
                val mapper = plan.errorMapper as ApiErrorMapper

                try {
                    val next = (target as ApiRequest).invoke() as ApiResponse<*>
                    val raw = next.raw
                    val message = raw.message
                    // A non-successful raw response is rethrown as an HTTP failure built from its
                    // status code and message.
                    if (!raw.isSuccessful()) {
                        throw ApiErrorMapper.httpFailure(raw.code.toString(), 200, message, message)
                    }

                    // This is the only branch that returns a value of its own. A null body throws
                    // whatever the mapper builds from a MissingBodyException.
                    return BodyWithHeaders(next.body ?: throw mapper.missingBody(MissingBodyException(next)), raw.headers)
                } catch (failure: NetworkFailure) {
                    // Network failures from the request are converted by ApiErrorMapper before
                    // being rethrown.
                    throw ApiErrorMapper.fromFailure(failure)
                } catch (missing: MissingBodyException) {
                    throw mapper.missingBody(missing)
                }
            }

            26 -> {
                val post = argument as ValueState<*>
                val collector = post

                (target as AuthGateViewModel)
                    .stateEvents
                    .collect(StateSink(10, collector))
            }

            27 -> {
                val player = target as AuthGateViewModel
                // launch returns at once, so the start block runs in viewModelScope alongside this
                // coroutine while the argument block runs here.
                player.viewModelScope.launch(block = AuthGateStartBlock(player, null, 0))

                val block = argument as suspend () -> Any?
                block.invoke()
            }

            28 -> {
                val result = argument as ToggleChanged
                val player = target as AuthGateViewModel

                // The flag is always updated, and the text is cleared to an empty string only when
                // the toggle is enabled.
                player.flagState.value = result.enabled

                if (result.enabled) {
                    player.textState.value = ""
                }
            }

            else -> (target as AuthGateViewModel)
                .actionEvents
                .emit(AuthGateActionEvent(argument as AuthGateAction))
        }

        // Every branch except 25 ends here, so the coroutine's result is Unit.
        return Unit
    }
}
