package unnamed;

/** Bound by ProviderFactory3 (case 72): holds what the binding passes in. */
public final class StreamCache {
    public final android.content.Context context;
    public final ServerTimeSource serverTimeSource;

    public StreamCache(android.content.Context context, ServerTimeSource serverTimeSource) {
        this.context = context;
        this.serverTimeSource = serverTimeSource;
    }
}
