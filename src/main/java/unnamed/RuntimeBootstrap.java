package unnamed;

/** One-time start of the runtime that ConstantsHolder4's statics need; later calls do nothing. */
public final class RuntimeBootstrap {
    public static final RuntimeBootstrap instance = new RuntimeBootstrap();

    private boolean initialized;

    public synchronized void initialize() {
        initialized = true;
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }
}
