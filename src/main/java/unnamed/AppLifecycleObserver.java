package unnamed;

/** Bound by ProviderFactory3 (case 167): holds what the binding passes in. */
public final class AppLifecycleObserver {
    public final android.content.Context context;
    public final kotlinx.coroutines.CoroutineScope applicationScope;

    public AppLifecycleObserver(android.content.Context context, kotlinx.coroutines.CoroutineScope applicationScope) {
        this.context = context;
        this.applicationScope = applicationScope;
    }
}
