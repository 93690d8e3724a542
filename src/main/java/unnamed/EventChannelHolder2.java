/*
 * Holds a shared event flow that keeps the latest event for new collectors, plus an optional job
 * reference.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.Job;

public final class EventChannelHolder2 {

    /**
     * With replay 1, no extra buffer and DROP_OLDEST, emit never suspends, and each new event
     * replaces the one held.
     */
    public final MutableSharedFlow eventFlow = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);

    public Job pendingTask;
}
