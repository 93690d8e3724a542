package unnamed;

/** Bound by ProviderFactory3 (case 36): holds what the binding passes in. */
public final class TrackingPreferences {
    public final android.content.Context context;

    public TrackingPreferences(android.content.Context context) {
        this.context = context;
    }
}
