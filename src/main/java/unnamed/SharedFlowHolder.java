package unnamed;

public final class SharedFlowHolder {
    /**
     * Each holder creates its own state at construction; instances share nothing.
     */
    public final ChromecastState state = ChipRowComposables.createSharedFlowBufferDefaults(0, 1, null, 5);
}
