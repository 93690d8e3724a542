package unnamed;

/** Bound by ProviderFactory3 (case 141): holds what the binding passes in. */
public final class MediaNotificationFactory {
    public final android.content.Context context;

    public MediaNotificationFactory(android.content.Context context) {
        this.context = context;
    }
}
