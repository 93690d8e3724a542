package unnamed;

public final class SharedFlowHolder {
    /**
     * Each holder creates its own state at construction; instances share nothing.
     */
    public final kotlinx.coroutines.flow.MutableSharedFlow state = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
}
