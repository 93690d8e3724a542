package unnamed;

/** Bound by ProviderFactory3 (case 36): holds what the binding passes in. */
public final class TrackingPreferences {
    /** The shared instance without a context (ProviderFactory3 case 36 reads it before it builds one over the app context). */
    public static final TrackingPreferences DEFAULT = new TrackingPreferences(null);

    public final android.content.Context context;

    public TrackingPreferences(android.content.Context context) {
        this.context = context;
    }
}
