/*
 * Holds the context, developer configuration and tracking preferences it is built with, as final
 * public fields that are set once in the constructor.
 */
package unnamed;

/** Bound by ProviderFactory3 (case 35): holds what the binding passes in. */
public final class TrackingConsentManager {
    public final android.content.Context context;
    public final DeveloperConfiguration developerConfiguration;
    public final TrackingPreferences trackingPreferences;

    /**
     * Stores each argument as given, with no null checks.
     */
    public TrackingConsentManager(android.content.Context context, DeveloperConfiguration developerConfiguration, TrackingPreferences trackingPreferences) {
        this.context = context;
        this.developerConfiguration = developerConfiguration;
        this.trackingPreferences = trackingPreferences;
    }
}
