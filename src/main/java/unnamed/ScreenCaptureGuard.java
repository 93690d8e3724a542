package unnamed;

/** Bound by ProviderFactory3 (case 163): holds what the binding passes in. */
public final class ScreenCaptureGuard {
    public final android.content.Context context;
    public final kotlinx.coroutines.CoroutineScope applicationScope;

    public ScreenCaptureGuard(android.content.Context context, kotlinx.coroutines.CoroutineScope applicationScope) {
        this.context = context;
        this.applicationScope = applicationScope;
    }
}
