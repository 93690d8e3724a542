package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * kotlinx Flow's suspend terminal calls in the form the compiled state machines make them: the
 * caller's continuation last, the result or COROUTINE_SUSPENDED returned.
 */
public final class CommonOps {
    private CommonOps() {
    }

    /** The first value of [flow] that [predicate] (a compiled suspend lambda) accepts. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object awaitFirst(Flow flow, Function2 predicate, Continuation continuation) {
        return FlowKt.first(flow, predicate, continuation);
    }
}
