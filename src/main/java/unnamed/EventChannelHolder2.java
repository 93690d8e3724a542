package unnamed;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class EventChannelHolder2 {

    /**
     * Replay of 1 and no extra buffer; when full, the oldest value is dropped instead of
     * suspending the sender.
     */
    public final MutableSharedFlow eventFlow = ChannelFactory2.createFlow(1, 0, BufferOverflowMode.DROP_OLDEST, 2);

    public PendingJob pendingTask;
}
