package unnamed;

public final class SharedFlowHolder {
    /** The configuration the holder was made from (IndexedThunk case 12), or null. */
    public final Object config;

    public SharedFlowHolder() {
        this(null);
    }

    public SharedFlowHolder(Object config) {
        this.config = config;
    }

    /**
     * Each holder creates its own state at construction; instances share nothing.
     */
    public final kotlinx.coroutines.flow.MutableSharedFlow state = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
}
