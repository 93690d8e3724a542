package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow's suspend calls in the form the compiled state machines make them: with the caller's
 * continuation as the last argument, returning the value or COROUTINE_SUSPENDED.
 */
public final class FlowCalls {
    private FlowCalls() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object collect(Flow flow, FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object collectLatest(Flow flow, kotlin.jvm.functions.Function2 action, Continuation continuation) {
        return kotlinx.coroutines.flow.FlowKt.collectLatest(flow, action, continuation);
    }
}
