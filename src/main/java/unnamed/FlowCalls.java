/*
 * Forwards Flow, FlowCollector and channel suspend calls from Java unchanged to kotlinx.coroutines
 * and holds no state. The raw types and unchecked warnings come from calling generic Kotlin APIs
 * with untyped arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow's suspend calls in the form the compiled state machines make them: with the caller's
 * continuation as the last argument, returning the value or COROUTINE_SUSPENDED.
 */
public final class FlowCalls {
    /**
     * No instances are made; only the static calls are used.
     */
    private FlowCalls() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object collect(Flow flow, FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }

    /** flow { block }: a cold flow that runs [block] (a compiled suspend lambda on the collector) for each collector. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Flow flow(kotlin.jvm.functions.Function2 block) {
        return kotlinx.coroutines.flow.FlowKt.flow(block);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Flow distinctUntilChanged(Flow flow) {
        // Drops only consecutive duplicates by equals, so 1, 1, 2, 1 emits 1, 2, 1.
        return kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(flow);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Flow receiveAsFlow(kotlinx.coroutines.channels.ReceiveChannel channel) {
        // Each received element goes to only one collector, even when several collect.
        return kotlinx.coroutines.flow.FlowKt.receiveAsFlow(channel);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object first(Flow flow, Continuation continuation) {
        // Returns the first value and cancels the rest of the flow; an empty flow throws
        // NoSuchElementException.
        return kotlinx.coroutines.flow.FlowKt.first(flow, continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object first(Flow flow, kotlin.jvm.functions.Function2 predicate, Continuation continuation) {
        // predicate is a compiled suspend lambda taking the value and a continuation; if no value
        // matches, NoSuchElementException is thrown.
        return kotlinx.coroutines.flow.FlowKt.first(flow, predicate, continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object emit(FlowCollector collector, Object value, Continuation continuation) {
        return collector.emit(value, continuation);
    }

    /** emitAll: collects [flow] into [collector]. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object emitAll(FlowCollector collector, Flow flow, Continuation continuation) {
        return kotlinx.coroutines.flow.FlowKt.emitAll(collector, flow, continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object send(kotlinx.coroutines.channels.SendChannel channel, Object element, Continuation continuation) {
        // May suspend while the channel's buffer is full.
        return channel.send(element, continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object collectLatest(Flow flow, kotlin.jvm.functions.Function2 action, Continuation continuation) {
        // A new value cancels the action still running for the previous one.
        return kotlinx.coroutines.flow.FlowKt.collectLatest(flow, action, continuation);
    }
}
