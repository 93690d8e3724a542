package unnamed;

/** Bound by ProviderFactory3 (case 18): holds what the binding passes in. */
public final class DefaultPushManager implements PushManager {
    public final android.content.Context context;

    public DefaultPushManager(android.content.Context context) {
        this.context = context;
    }
}
