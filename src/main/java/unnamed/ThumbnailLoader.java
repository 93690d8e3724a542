package unnamed;

/** Bound by ProviderFactory3 (case 93): holds what the binding passes in. */
public final class ThumbnailLoader {
    public final android.content.Context context;
    public final DispatcherProvider dispatcherProvider;

    public ThumbnailLoader(android.content.Context context, DispatcherProvider dispatcherProvider) {
        this.context = context;
        this.dispatcherProvider = dispatcherProvider;
    }
}
