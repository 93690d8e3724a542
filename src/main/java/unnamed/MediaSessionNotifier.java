package unnamed;

/** Bound by ProviderFactory3 (case 259): holds what the binding passes in. */
public final class MediaSessionNotifier {
    public final android.content.Context context;

    public MediaSessionNotifier(android.content.Context context) {
        this.context = context;
    }
}
