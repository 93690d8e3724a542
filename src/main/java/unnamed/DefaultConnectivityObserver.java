/*
 * The class defines no methods, and its three constructor arguments are kept unchanged in public
 * final fields for other code to read.
 */
package unnamed;

/** Bound by ProviderFactory3 (case 74): holds what the binding passes in. */
public final class DefaultConnectivityObserver implements ConnectivityObserver {
    public final android.content.Context context;
    public final StreamCache streamCache;
    public final DispatcherProvider dispatcherProvider;

    public DefaultConnectivityObserver(android.content.Context context, StreamCache streamCache, DispatcherProvider dispatcherProvider) {
        this.context = context;
        this.streamCache = streamCache;
        this.dispatcherProvider = dispatcherProvider;
    }
}
