package unnamed;

/** Bound by ProviderFactory3 (case 209): holds what the binding passes in. */
public final class BackgroundExecutor {
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;

    public BackgroundExecutor(kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
